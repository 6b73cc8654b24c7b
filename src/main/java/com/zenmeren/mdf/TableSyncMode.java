/*
 * BaseVirtualTable sets TableSyncModeNone, so full-text tables never sync.
 */
package com.zenmeren.mdf;

/**
 * How a table takes part in sync: not at all, download only, or download and upload.
 */
public enum TableSyncMode {
	TableSyncModeNone,
	TableSyncModeRead,
	TableSyncModeReadWrite
}
