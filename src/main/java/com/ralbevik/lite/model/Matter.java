/*
 * Soft-deletes a matter and its dependent rows inside one transaction. Its matter law pages go
 * first, then its matter law versions, its annotations and the matter itself. The first failure
 * skips the later steps and rolls back, so the deletes are applied together or not at all.
 */
package com.ralbevik.lite.model;

import java.util.ArrayList;

	public class Matter extends BaseMatter {

        public boolean deleteMatterInCascade() {
            boolean bOK = true;
            RalbeVikDatabase.getCurrent().beginTransaction();
            ArrayList<MatterLawPage> matterLawPages = getMatterLawPages();
            for (MatterLawPage mlp : matterLawPages) {
                LawVersion lv = mlp.getLawVersionForMatterLawPage();
                // Pages without a law version are skipped and stay untouched; for the others,
                // false is passed to the table's propagating delete.
                if (lv != null) {
                    if (!MatterLawPageTable.getCurrent().deleteCheckingPropagationToMatterLawPageMatterLawPageNote(mlp, false)) {
                        bOK = false;
                        break;
                    }
                }
            }
            // Borramos las MatterLawVersion relacionadas
            if (bOK) {
                // Each later step runs only if every step before it succeeded.
                bOK = MatterLawVersionTable.getCurrent().softDeleteWithColumn(MatterLawVersionTable.getCurrent().columnMatterId,getOid()).isSuccess();
            }
            if (bOK) {
                bOK = MatterAnnotationTable.getCurrent().softDeleteWithColumn(MatterAnnotationTable.getCurrent().columnMatterId, getOid()).isSuccess();
            }
            if (bOK) {
                bOK = softDelete().isSuccess();
            }
            if (bOK) {
                RalbeVikDatabase.getCurrent().commit();
            } else {
                RalbeVikDatabase.getCurrent().rollback();
            }
            // True means committed, false means rolled back.
            return bOK;
        }

	}
