/*
 * Walks from a matter law page to its law page, law version and law, and checks for an equal
 * stored row. Both navigation methods return null as soon as a link in that chain is missing.
 */
package com.ralbevik.lite.model;

import com.zenmeren.mdf.criteria.Criteria;

	public class MatterLawPage extends BaseMatterLawPage {

        public Law getLawForMatterLawPage() {
            LawPage lp = getLawPage();
            if (lp != null) {
                LawVersion lv = lp.getLawVersion();
                if (lv != null) {
                    return lv.getLaw();
                }
            }
            return null;
        }

        public LawVersion getLawVersionForMatterLawPage() {
            LawPage lp = getLawPage();
            if (lp != null) {
                LawVersion lawVersion = lp.getLawVersion();
                if (lawVersion != null) {
                    return lawVersion;
                }
            }
            return null;
        }

        /**
         * Matches on matter id, law page id and the full-law-association flag together, so a row
         * that differs in any one of them does not count.
         */
        public boolean existsPreviously() {
            MatterLawPageTable mlpTable = MatterLawPageTable.getCurrent();
            Criteria criteria = new Criteria(mlpTable);
            criteria.addWhereEquals(mlpTable.columnMatterId, getMatterId());
            criteria.addWhereEquals(mlpTable.columnLawPageId, getLawPageId());
            criteria.addWhereEquals(mlpTable.columnFullLawAssociation, getFullLawAssociation());
            return (mlpTable.countWithCriteria(criteria) > 0);
        }

	}
