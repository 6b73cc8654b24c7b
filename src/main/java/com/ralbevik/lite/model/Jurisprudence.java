/*
 * Concrete entity class; all fields and behaviour come from BaseJurisprudence.
 */
package com.ralbevik.lite.model;

public class Jurisprudence extends BaseJurisprudence {
}
