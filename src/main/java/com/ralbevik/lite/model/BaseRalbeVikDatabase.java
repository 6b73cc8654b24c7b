/*
 * Describes the schema of a database named RalbeVik to the inherited base class. The constructor
 * creates one table object per entity, keeps it in a public field so callers can reach a table
 * directly, and hands it to the inherited registration calls. It then asks the base class to wire
 * relationships. Plain tables go through addTable. The two virtual tables go through
 * addVirtualTable, and each is built over the plain table created just before it. The class is
 * abstract, so this work runs when a concrete subclass is instantiated, and each field stays null
 * until the constructor reaches its assignment.
 */
package com.ralbevik.lite.model;

import com.zenmeren.mdf.crypt.BaseCryptDatabase;

/**
 * Holds one public field per table. The constructor assigns each one once, and registers it with
 * the base class under the name "RalbeVik" and schema version 2.
 */
public abstract class BaseRalbeVikDatabase extends BaseCryptDatabase {

    /* Tables */
        public AppInfoTable appInfoTable;
        /**
         * The fields are public and not final, so callers read a table straight from the field
         * instead of looking it up by name through the base class.
         */
        public CountryTable countryTable;
        public LanguageTable languageTable;
        public LibraryTable libraryTable;
        public LibrarySearchParamTable librarySearchParamTable;
        public LibrarySearchParamTypeTable librarySearchParamTypeTable;
        public LibrarySearchParamOptionTable librarySearchParamOptionTable;
        public LawGroupTable lawGroupTable;
        public LawGroupLawTable lawGroupLawTable;
        public LawTable lawTable;
        public LawVersionTable lawVersionTable;
        public LawPageTable lawPageTable;
        /**
         * Virtual counterpart of lawPageTable. It is built from that table and registered through
         * addVirtualTable rather than addTable.
         */
        public LawPageVirtualTable lawPageVirtualTable;
        public LawPageBookmarkTable lawPageBookmarkTable;
        public LawPageUnderlineTable lawPageUnderlineTable;
        /**
         * Virtual counterpart of lawPageUnderlineTable, created and registered the same way as
         * lawPageVirtualTable.
         */
        public LawPageUnderlineVirtualTable lawPageUnderlineVirtualTable;
        public JurisprudenceTable jurisprudenceTable;
        public JurisprudenceUnderlineTable jurisprudenceUnderlineTable;
        public LegalFormTable legalFormTable;
        public LegalFormFamilyTable legalFormFamilyTable;
        public LegalFormFamilyLegalFormTable legalFormFamilyLegalFormTable;
        public MatterTable matterTable;
        public MatterTypeTable matterTypeTable;
        public MatterStatusTypeTable matterStatusTypeTable;
        public MatterContactTable matterContactTable;
        public MatterFolderTable matterFolderTable;
        public MatterDocumentTable matterDocumentTable;
        public MatterDocumentTypeTable matterDocumentTypeTable;
        public MatterInterventionTable matterInterventionTable;
        public MatterInterventionTypeTable matterInterventionTypeTable;
        public MatterInterventionUserTypeTable matterInterventionUserTypeTable;
        public MatterTaskTable matterTaskTable;
        public MatterTaskContactTable matterTaskContactTable;
        public MatterEventTable matterEventTable;
        public MatterEventTypeTable matterEventTypeTable;
        public MatterEventUserTypeTable matterEventUserTypeTable;
        public MatterLawVersionTable matterLawVersionTable;
        public MatterLawPageTable matterLawPageTable;
        public MatterLawPageNoteTable matterLawPageNoteTable;
        public MatterLawPageMatterLawPageNoteTable matterLawPageMatterLawPageNoteTable;
        public MatterJurisprudenceTable matterJurisprudenceTable;
        public MatterLegalFormTable matterLegalFormTable;
        public MatterAnnotationTable matterAnnotationTable;
        public ContactTable contactTable;
        public ContactTypeTable contactTypeTable;
        public ContactUserTypeTable contactUserTypeTable;
        public ContactAnnotationTable contactAnnotationTable;
        public SuggestionTable suggestionTable;
        public SuggestionTypeTable suggestionTypeTable;
        public UserLawVersionTable userLawVersionTable;
        public ColorEntityTable colorEntityTable;
        public ColorEntityTypeTable colorEntityTypeTable;
        public ColorEntityColorEntityTypeTable colorEntityColorEntityTypeTable;
        public UserSuscriptionTable userSuscriptionTable;
        public SuscriptionTable suscriptionTable;
        public UserLawPurchaseTable userLawPurchaseTable;
        public UserTable userTable;
        public UserDownloadLawVersionTable userDownloadLawVersionTable;


    /* Constructor */
    public BaseRalbeVikDatabase() {
        // By language rule the base constructor runs first, so everything below works on an object
        // the superclass has already initialized.
        super();

        // The version is set before any table is registered, so it is already in place whenever
        // addTable runs.
        setMdfDatabaseSchemaVersion(2L);

        // databaseName is an inherited field assigned directly rather than through a setter. It is
        // also set before the tables are registered.
        databaseName = "RalbeVik";

        // Each pair below creates a table and registers it at once, so registration order follows
        // this listing. Reordering the pairs changes the order in which the base class receives
        // tables. Leaving out an assignment leaves that public field null.
        appInfoTable = new AppInfoTable();
        addTable(appInfoTable);

        countryTable = new CountryTable();
        addTable(countryTable);

        languageTable = new LanguageTable();
        addTable(languageTable);

        libraryTable = new LibraryTable();
        addTable(libraryTable);

        librarySearchParamTable = new LibrarySearchParamTable();
        addTable(librarySearchParamTable);

        librarySearchParamTypeTable = new LibrarySearchParamTypeTable();
        addTable(librarySearchParamTypeTable);

        librarySearchParamOptionTable = new LibrarySearchParamOptionTable();
        addTable(librarySearchParamOptionTable);

        lawGroupTable = new LawGroupTable();
        addTable(lawGroupTable);

        lawGroupLawTable = new LawGroupLawTable();
        addTable(lawGroupLawTable);

        lawTable = new LawTable();
        addTable(lawTable);

        lawVersionTable = new LawVersionTable();
        addTable(lawVersionTable);

        lawPageTable = new LawPageTable();
        addTable(lawPageTable);

        // lawPageTable must already be assigned, because it is passed to this constructor. Moving
        // this block above the lawPageTable assignment would pass null.
        lawPageVirtualTable = new LawPageVirtualTable(lawPageTable);
        addVirtualTable(lawPageVirtualTable);

        lawPageBookmarkTable = new LawPageBookmarkTable();
        addTable(lawPageBookmarkTable);

        lawPageUnderlineTable = new LawPageUnderlineTable();
        addTable(lawPageUnderlineTable);

        // Same dependency as lawPageVirtualTable. lawPageUnderlineTable has to be created first,
        // or the virtual table is built over null.
        lawPageUnderlineVirtualTable = new LawPageUnderlineVirtualTable(lawPageUnderlineTable);
        addVirtualTable(lawPageUnderlineVirtualTable);

        jurisprudenceTable = new JurisprudenceTable();
        addTable(jurisprudenceTable);

        jurisprudenceUnderlineTable = new JurisprudenceUnderlineTable();
        addTable(jurisprudenceUnderlineTable);

        legalFormTable = new LegalFormTable();
        addTable(legalFormTable);

        legalFormFamilyTable = new LegalFormFamilyTable();
        addTable(legalFormFamilyTable);

        legalFormFamilyLegalFormTable = new LegalFormFamilyLegalFormTable();
        addTable(legalFormFamilyLegalFormTable);

        matterTable = new MatterTable();
        addTable(matterTable);

        matterTypeTable = new MatterTypeTable();
        addTable(matterTypeTable);

        matterStatusTypeTable = new MatterStatusTypeTable();
        addTable(matterStatusTypeTable);

        matterContactTable = new MatterContactTable();
        addTable(matterContactTable);

        matterFolderTable = new MatterFolderTable();
        addTable(matterFolderTable);

        matterDocumentTable = new MatterDocumentTable();
        addTable(matterDocumentTable);

        matterDocumentTypeTable = new MatterDocumentTypeTable();
        addTable(matterDocumentTypeTable);

        matterInterventionTable = new MatterInterventionTable();
        addTable(matterInterventionTable);

        matterInterventionTypeTable = new MatterInterventionTypeTable();
        addTable(matterInterventionTypeTable);

        matterInterventionUserTypeTable = new MatterInterventionUserTypeTable();
        addTable(matterInterventionUserTypeTable);

        matterTaskTable = new MatterTaskTable();
        addTable(matterTaskTable);

        matterTaskContactTable = new MatterTaskContactTable();
        addTable(matterTaskContactTable);

        matterEventTable = new MatterEventTable();
        addTable(matterEventTable);

        matterEventTypeTable = new MatterEventTypeTable();
        addTable(matterEventTypeTable);

        matterEventUserTypeTable = new MatterEventUserTypeTable();
        addTable(matterEventUserTypeTable);

        matterLawVersionTable = new MatterLawVersionTable();
        addTable(matterLawVersionTable);

        matterLawPageTable = new MatterLawPageTable();
        addTable(matterLawPageTable);

        matterLawPageNoteTable = new MatterLawPageNoteTable();
        addTable(matterLawPageNoteTable);

        matterLawPageMatterLawPageNoteTable = new MatterLawPageMatterLawPageNoteTable();
        addTable(matterLawPageMatterLawPageNoteTable);

        matterJurisprudenceTable = new MatterJurisprudenceTable();
        addTable(matterJurisprudenceTable);

        matterLegalFormTable = new MatterLegalFormTable();
        addTable(matterLegalFormTable);

        matterAnnotationTable = new MatterAnnotationTable();
        addTable(matterAnnotationTable);

        contactTable = new ContactTable();
        addTable(contactTable);

        contactTypeTable = new ContactTypeTable();
        addTable(contactTypeTable);

        contactUserTypeTable = new ContactUserTypeTable();
        addTable(contactUserTypeTable);

        contactAnnotationTable = new ContactAnnotationTable();
        addTable(contactAnnotationTable);

        suggestionTable = new SuggestionTable();
        addTable(suggestionTable);

        suggestionTypeTable = new SuggestionTypeTable();
        addTable(suggestionTypeTable);

        userLawVersionTable = new UserLawVersionTable();
        addTable(userLawVersionTable);

        colorEntityTable = new ColorEntityTable();
        addTable(colorEntityTable);

        colorEntityTypeTable = new ColorEntityTypeTable();
        addTable(colorEntityTypeTable);

        colorEntityColorEntityTypeTable = new ColorEntityColorEntityTypeTable();
        addTable(colorEntityColorEntityTypeTable);

        userSuscriptionTable = new UserSuscriptionTable();
        addTable(userSuscriptionTable);

        suscriptionTable = new SuscriptionTable();
        addTable(suscriptionTable);

        userLawPurchaseTable = new UserLawPurchaseTable();
        addTable(userLawPurchaseTable);

        userTable = new UserTable();
        addTable(userTable);

        userDownloadLawVersionTable = new UserDownloadLawVersionTable();
        addTable(userDownloadLawVersionTable);


        // Called last, once every field above holds its table and every table has been registered.
        // A new table needs a field declaration and a create-and-register pair placed before this
        // call.
        initRelationships();

    }


}
