/*
 * Lists and searches laws. Each list method limits results to active laws of one library, usually
 * the logged-in user's, and most also require the Android list flag. Results sort by list order,
 * then name. Text search either looks for a substring in the accent-stripped name columns or
 * matches a prefix with localized collation. Laws are also looked up by Android package or in-app
 * name, and a list of ids is returned in the order the caller gave.
 */
package com.ralbevik.lite.model;

import com.zenmeren.mdf.criteria.Criteria;
import com.ralbevik.lite.util.LoginUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class LawTable extends BaseLawTable {
	
	private static LawTable CURRENT;

	public static LawTable getCurrent() {
		return CURRENT;
	}

	public LawTable() {
		CURRENT = this;
	}
	
	public ArrayList<Law> getLeyesFromGroup(LawGroup grupoleyes) {
		
		LawGroupLawTable lawGroupLawTable = LawGroupLawTable.getCurrent();
		Criteria c = new Criteria(CURRENT);
		// Joins through the group-to-law link so the group id can be filtered. The law must also
		// belong to the group's library.
		c.addInnerJoin(lawGroupsLawsRelationship);
		c.addWhereEquals(lawGroupLawTable.columnLawGroupId,
				grupoleyes.getOid());
		c.addWhereEquals(CURRENT.columnLibraryId, grupoleyes.getLibraryId());
		c.addWhereEquals(CURRENT.columnActive, true);
		c.addWhereEquals(CURRENT.columnShowListAndroid, true);
		// Drops any earlier ordering so list order, then name, alone decide the order.
		c.clearOrderBys();
		c.addOrderBy(CURRENT.columnListOrder, true);
		c.addOrderBy(CURRENT.columnName, true);
		
		return findWithCriteria(c);
	}
	
	
	public ArrayList<Law> getLeyes() {
		// The library is taken from the logged-in user.
		Long lLibraryId = LoginUtils.getLibraryIdForUser();
		return getLeyesLibrary(lLibraryId);
	}
	

	public ArrayList<Law> getLeyesLibrary(Long libraryId) {
		Criteria c = new Criteria(CURRENT);
		c.addWhereEquals(CURRENT.columnLibraryId, libraryId);
		c.addWhereEquals(CURRENT.columnActive, true);
		c.addWhereEquals(CURRENT.columnShowListAndroid, true);
		c.clearOrderBys();
		c.addOrderBy(CURRENT.columnListOrder, true);
		c.addOrderBy(CURRENT.columnName, true);

		return findWithCriteria(c);
	}

	public ArrayList<Law> getLawsWithText(String textToSearch) {
		ArrayList<String> textToSearchDDBB = new ArrayList<String>();
		textToSearchDDBB.add(textToSearch);
		Criteria c = new Criteria(CURRENT);
		c.addWhereEquals(CURRENT.columnLibraryId, LoginUtils.getLibraryIdForUser());
		c.addWhereEquals(CURRENT.columnActive, true);
		c.addWhereEquals(CURRENT.columnShowListAndroid, true);
		c.clearOrderBys();
		c.addOrderBy(CURRENT.columnListOrder, true);
		c.addOrderBy(CURRENT.columnName, true);
		
		// Escape single quotes for the SQL literal
		String safeText = textToSearch != null ? textToSearch.replace("'", "''") : null;
		String text = " LIKE '%"+safeText+"%' ";
		// Lowercases each name column and replaces the listed accented vowels and the cedilla with
		// plain letters. For example, "Código" becomes "codigo". The search text is not
		// normalized, so only lowercase unaccented input matches accented names.
		String queryName = String.format("replace(replace(replace(replace(replace(replace(replace(replace(replace(replace(replace( lower(%s), 'á','a'), 'ã','a'), 'â','a'), 'é','e'), 'ê','e'), 'í','i'),'ó','o') ,'õ','o') ,'ô','o'),'ú','u'), 'ç','c')" ,
				CURRENT.columnName.getSqlColumnNameWithTableName()) + text;

		String queryOfficialName =  String.format("replace(replace(replace(replace(replace(replace(replace(replace(replace(replace(replace( lower(%s), 'á','a'), 'ã','a'), 'â','a'), 'é','e'), 'ê','e'), 'í','i'),'ó','o') ,'õ','o') ,'ô','o'),'ú','u'), 'ç','c')" ,
				CURRENT.columnOfficialName.getSqlColumnNameWithTableName()) + text;
		
		String queryOfficialShortName =  String.format("replace(replace(replace(replace(replace(replace(replace(replace(replace(replace(replace( lower(%s), 'á','a'), 'ã','a'), 'â','a'), 'é','e'), 'ê','e'), 'í','i'),'ó','o') ,'õ','o') ,'ô','o'),'ú','u'), 'ç','c')" ,
				CURRENT.columnOfficialNameShort.getSqlColumnNameWithTableName()) + text;
		
		// A law matches if any of its name, official name or short official name contains the
		// text.
		c.addWhere(queryName + " OR " + queryOfficialName + " OR " + queryOfficialShortName);
		
		return findWithCriteria(c);
	}

	/**
	 * Prefix search over the same three names. Unlike getLawsWithText it has no Android list flag
	 * filter and does not clear existing orderings.
	 */
	public ArrayList<Law> getLawsAdvancedSearchWithText(String textToSearch) {
		ArrayList<String> textToSearchDDBB = new ArrayList<String>();
		textToSearchDDBB.add(textToSearch);
		Criteria c = new Criteria(CURRENT);
		c.addWhereEquals(CURRENT.columnLibraryId, LoginUtils.getLibraryIdForUser());
		c.addWhereEquals(CURRENT.columnActive, true);

		c.addOrderBy(CURRENT.columnListOrder, true);
		// Escape single quotes for the SQL literal; substr length stays the original text length
		String safeText = textToSearch.replace("'", "''");
		// Compares the first N characters of each column, where N is the length of the text. For
		// "pe", substr('Penal',1,2) is lowered to 'pe' and matches.
		c.addWhere(String.format("lower(substr(%s,1,%s)) = '%s' COLLATE LOCALIZED  " +
								"OR lower(substr(%s,1,%s)) = '%s' COLLATE LOCALIZED " +
								"OR lower(substr(%s,1,%s)) = '%s' COLLATE LOCALIZED",
				CURRENT.columnName.getSqlColumnNameWithTableName(), textToSearch.length(), safeText,
				CURRENT.columnOfficialName.getSqlColumnNameWithTableName(), textToSearch.length(), safeText,
				CURRENT.columnOfficialNameShort.getSqlColumnNameWithTableName(), textToSearch.length(), safeText));

		return findWithCriteria(c);
	}

	public Law getLawFromSKU(String packageName) {
		Criteria c = new Criteria(CURRENT);
		// Looks up the in-app name column, not the package name column.
		c.addWhereEquals(CURRENT.columnAndroidInAppName, packageName);
		return findOneWithCriteria(c);
	}
	
	public ArrayList<LawVersion> getVersionsOfLawWithPackageName(String s) {
		ArrayList<LawVersion> result = new ArrayList<LawVersion>();
		Criteria c = new Criteria(CURRENT);
		c.addWhereEquals(CURRENT.columnAndroidAppPackageName, s);
		Law l = findOneWithCriteria(c);
		// Returns an empty list when no law has that package name.
		if(l!=null){
			result.addAll(l.getLawVersions());
		}
		return result;
	}

	public Law getLawFromPackage(String s) {
		Criteria c = new Criteria(CURRENT);
		c.addWhereEquals(CURRENT.columnAndroidAppPackageName, s);
		return findOneWithCriteria(c);
	}

	public ArrayList<Law> getLawsWithIdInSameOrder(ArrayList<Long> alLawsId) {

		Criteria c = new Criteria(CURRENT);
		c.addWhereInListLong(CURRENT.columnOid, alLawsId);
		ArrayList<Law> lawsUnsorted = findWithCriteria(c);

		//Sort as is requested
		HashMap<Long, Law> lawsMap = new HashMap<Long, Law>();
		for (Law law: lawsUnsorted) {
			lawsMap.put(law.getOid(), law);
		}
		ArrayList<Law> results = new ArrayList<Law>();
		// Results follow the order of the ids passed in. Ids with no row are skipped, and a
		// repeated id adds the law again. For example, [7, 3, 9] with 9 missing gives [law 7, law
		// 3].
		for (Long lawId: alLawsId) {
			Law law= lawsMap.get(lawId);
			if(law!=null) {
				results.add(law);
			}
		}

		return results;
	}

}
