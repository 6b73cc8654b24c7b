/*
 * Holds one row of the law page table as an object: every column value lives in the inherited
 * valuesByColumn map, keyed by the column objects of thisTable, and foreign keys are wrapped in
 * MDFTableKey. The two to-one links, law version and parent page, keep both an id column and a
 * cached related object; setting the id clears the cached object, and the getter reloads by
 * primary key whenever the cached object's oid and the id disagree. The to-many links (child
 * pages, bookmarks, underlines, matter join rows) are loaded lazily by querying on this row's oid
 * and then cached as relationship values, and each count is cached in a field after its first
 * query. Matters are reached through MatterLawPage join rows, with a separate matters list kept
 * beside them, and CREATOR rebuilds a LawPage from an Android Parcel.
 */
package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

/**
 * addMatter casts this to LawPage, so a concrete subclass must also be a LawPage or that call
 * throws ClassCastException.
 */
public abstract class BaseLawPage extends BaseTableObject {

   /**
    * Matters linked through the join rows, held outside valuesByColumn; it stays null until
    * getMatters, setMatters or addMatter fills it.
    */
   private ArrayList<Matter> matters;
   /**
    * Each count field stays null until its count method first runs a query; after that the cached
    * number is returned, and none of the add or remove methods here reset it.
    */
   private Integer countmatters;
   private Integer countmatterLawPages;
   private Integer countlawPageChildren;
   private Integer countlawPageBookmarks;
   private Integer countlawPageUnderlines;

   /**
    * The inherited table cast once to BaseLawPageTable, so the column and relationship fields can
    * be read without a cast at every access.
    */
   private BaseLawPageTable thisTable;

   /** Creates a new subclass of BaseLawPage */
   public BaseLawPage() {
      // The row is bound to the current LawPageTable, and the cast on the next line relies on that
      // table being a BaseLawPageTable.
      super(LawPageTable.getCurrent());
      thisTable = (BaseLawPageTable)table;
   }

   public Long getOid() {
      // The oid is stored as an MDFTableKey and unwrapped to its Long here; an unset oid gives
      // null.
      MDFTableKey pk = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
      return pk == null ? null : pk.getValue();
   }

   public MDFTableKey getOidAsMDFTableKey() {
      return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
   }

   public void setOid(Long aOid) {
      // A Long is wrapped in a key bound to this row's own table; passing null clears the oid.
      valuesByColumn.put(thisTable.columnOid, aOid == null ? null : new MDFTableKey(aOid, thisTable));
   }

   public void setOidWithMDFTableKey(MDFTableKey oid) {
      valuesByColumn.put(thisTable.columnOid, oid);
   }

   /**
    * The id column is preferred; when it is empty, the oid of the cached LawVersion object is used
    * instead, so with no column value and a cached version of oid 7 the result is 7.
    */
   public Long getLawVersionId() {
      MDFTableKey anOid = (MDFTableKey)valuesByColumn.get(thisTable.columnLawVersionId);
      Long lawVersionId = null;

      if( anOid == null ) {
         LawVersion aObject = (LawVersion)getValue(thisTable.lawVersionRelationship);

         if( aObject != null ) {
            lawVersionId = aObject.getOid();
         }
      } else {
         lawVersionId = anOid.getValue();
      }

      return lawVersionId;
   }

   public MDFTableKey getLawVersionIdAsMDFTableKey() {
      return (MDFTableKey)valuesByColumn.get(thisTable.columnLawVersionId);
   }

   public void setLawVersionId(Long aLawVersionId) {
      // The cached LawVersion is cleared so that getLawVersion loads the object matching the new
      // id instead of returning a stale one.
      valuesByColumn.put(thisTable.columnLawVersionId, aLawVersionId == null ? null : new MDFTableKey(aLawVersionId, LawVersionTable.getCurrent()));
      setValue(thisTable.lawVersionRelationship, null);
   }

   public void setLawVersionIdWithMDFTableKey(MDFTableKey aLawVersionId) {
      // The key is stored exactly as given, and the cached object is cleared for the same reason
      // as in setLawVersionId.
      valuesByColumn.put(thisTable.columnLawVersionId, aLawVersionId);
      setValue(thisTable.lawVersionRelationship, null);
   }

   public String getTitle() {
      return (String)valuesByColumn.get(thisTable.columnTitle);
   }

   public void setTitle(String aTitle) {
      valuesByColumn.put(thisTable.columnTitle, aTitle);
   }

   public String getHeader() {
      return (String)valuesByColumn.get(thisTable.columnHeader);
   }

   public void setHeader(String aHeader) {
      valuesByColumn.put(thisTable.columnHeader, aHeader);
   }

   public String getCode() {
      return (String)valuesByColumn.get(thisTable.columnCode);
   }

   public void setCode(String aCode) {
      valuesByColumn.put(thisTable.columnCode, aCode);
   }

   public String getHtml() {
      return (String)valuesByColumn.get(thisTable.columnHtml);
   }

   public void setHtml(String aHtml) {
      valuesByColumn.put(thisTable.columnHtml, aHtml);
   }

   public Integer getListOrder() {
      return (Integer)valuesByColumn.get(thisTable.columnListOrder);
   }

   public void setListOrder(Integer aListOrder) {
      valuesByColumn.put(thisTable.columnListOrder, aListOrder);
   }

   /**
    * Resolves the parent id like getLawVersionId: the column value first, otherwise the oid of the
    * cached parent page.
    */
   public Long getLawPageParentId() {
      MDFTableKey anOid = (MDFTableKey)valuesByColumn.get(thisTable.columnLawPageParentId);
      Long lawPageId = null;

      if( anOid == null ) {
         LawPage aObject = (LawPage)getValue(thisTable.lawPageParentRelationship);

         if( aObject != null ) {
            lawPageId = aObject.getOid();
         }
      } else {
         lawPageId = anOid.getValue();
      }

      return lawPageId;
   }

   public MDFTableKey getLawPageParentIdAsMDFTableKey() {
      return (MDFTableKey)valuesByColumn.get(thisTable.columnLawPageParentId);
   }

   public void setLawPageParentId(Long aLawPageParentId) {
      // The parent key is bound to LawPageTable, and the cached parent object is cleared so the
      // next getLawPageParent reloads it.
      valuesByColumn.put(thisTable.columnLawPageParentId, aLawPageParentId == null ? null : new MDFTableKey(aLawPageParentId, LawPageTable.getCurrent()));
      setValue(thisTable.lawPageParentRelationship, null);
   }

   public void setLawPageParentIdWithMDFTableKey(MDFTableKey aLawPageParentId) {
      valuesByColumn.put(thisTable.columnLawPageParentId, aLawPageParentId);
      setValue(thisTable.lawPageParentRelationship, null);
   }

   public String getCodeImported() {
      return (String)valuesByColumn.get(thisTable.columnCodeImported);
   }

   public void setCodeImported(String aCodeImported) {
      valuesByColumn.put(thisTable.columnCodeImported, aCodeImported);
   }

   public String getTitleImported() {
      return (String)valuesByColumn.get(thisTable.columnTitleImported);
   }

   public void setTitleImported(String aTitleImported) {
      valuesByColumn.put(thisTable.columnTitleImported, aTitleImported);
   }

   public String getStatus() {
      return (String)valuesByColumn.get(thisTable.columnStatus);
   }

   public void setStatus(String aStatus) {
      valuesByColumn.put(thisTable.columnStatus, aStatus);
   }

   /**
    * The user and timestamp columns from here through getFechabaja are stored and returned as Long
    * with no conversion.
    */
   public Long getUseralta() {
      return (Long)valuesByColumn.get(thisTable.columnUseralta);
   }

   public void setUseralta(Long aUseralta) {
      valuesByColumn.put(thisTable.columnUseralta, aUseralta);
   }

   public Long getUsermod() {
      return (Long)valuesByColumn.get(thisTable.columnUsermod);
   }

   public void setUsermod(Long aUsermod) {
      valuesByColumn.put(thisTable.columnUsermod, aUsermod);
   }

   public Long getUserbaja() {
      return (Long)valuesByColumn.get(thisTable.columnUserbaja);
   }

   public void setUserbaja(Long aUserbaja) {
      valuesByColumn.put(thisTable.columnUserbaja, aUserbaja);
   }

   public Long getFechaalta() {
      return (Long)valuesByColumn.get(thisTable.columnFechaalta);
   }

   public void setFechaalta(Long aFechaalta) {
      valuesByColumn.put(thisTable.columnFechaalta, aFechaalta);
   }

   public Long getFechamod() {
      return (Long)valuesByColumn.get(thisTable.columnFechamod);
   }

   public void setFechamod(Long aFechamod) {
      valuesByColumn.put(thisTable.columnFechamod, aFechamod);
   }

   public Long getFechabaja() {
      return (Long)valuesByColumn.get(thisTable.columnFechabaja);
   }

   public void setFechabaja(Long aFechabaja) {
      valuesByColumn.put(thisTable.columnFechabaja, aFechabaja);
   }

   public Integer getSinVersion() {
      return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
   }

   public void setSinVersion(Integer aSinVersion) {
      valuesByColumn.put(thisTable.columnSinVersion, aSinVersion);
   }

   /**
    * The id is set first because setLawVersionId clears the cached object; storing the object last
    * keeps it cached, and swapping the order would drop it.
    */
   public void setLawVersion(LawVersion aLawVersion) {
      if( aLawVersion == null) {
         setLawVersionId(null);
      } else {
         setLawVersionId(aLawVersion.getOid());
      }

      // The change is recorded only while checkRelationshipFieldChanges is on; the lazy loaders
      // turn it off while they fill caches.
      if( checkRelationshipFieldChanges ) {
         addChangedRelationshipField("lawVersion", aLawVersion);
      }
      setValue(thisTable.lawVersionRelationship, aLawVersion);
   }

   /**
    * The cached object is returned only if its oid equals the current id, with both null counting
    * as a match. For example, with a cached version of oid 3 and an id column of 5, the cache is
    * cleared and findOneByPk(5) is loaded and cached. With an empty id column, getLawVersionId
    * falls back to the cached object's oid, so that object always matches itself.
    */
   public LawVersion getLawVersion() {
      LawVersion aRet = (LawVersion)getValue(thisTable.lawVersionRelationship);
      Long anId = getLawVersionId();

      if( aRet != null ) {
         if( aRet.getOid() == null ? anId == null : aRet.getOid().equals(anId) ) {
            // Everything is OK, we have the right object
         } else {
            setValue(thisTable.lawVersionRelationship, null);
            aRet = null;
         }
      }

      if( aRet == null && anId != null ) {
         // Whatever findOneByPk returns is cached, so later calls with the same id do not query
         // again.
         aRet = (LawVersion)LawVersionTable.getCurrent().findOneByPk(anId);
         setValue(thisTable.lawVersionRelationship, aRet);
      }

      return aRet;
   }

   /**
    * Returns the cached object with no id check and no database load, so it may be null or may not
    * match the id.
    */
   public LawVersion getLawVersionWithoutFetch() {
      return (LawVersion)getValue(thisTable.lawVersionRelationship);
   }

   /**
    * The same order as setLawVersion: set the parent id first, which clears the cache, and store
    * the parent object last.
    */
   public void setLawPageParent(LawPage aLawPage) {
      if( aLawPage == null) {
         setLawPageParentId(null);
      } else {
         setLawPageParentId(aLawPage.getOid());
      }

      if( checkRelationshipFieldChanges ) {
         addChangedRelationshipField("lawPageParent", aLawPage);
      }
      setValue(thisTable.lawPageParentRelationship, aLawPage);
   }

   /**
    * Works like getLawVersion: a cached parent is kept only while its oid matches the parent id,
    * and otherwise it is reloaded from LawPageTable.
    */
   public LawPage getLawPageParent() {
      LawPage aRet = (LawPage)getValue(thisTable.lawPageParentRelationship);
      Long anId = getLawPageParentId();

      if( aRet != null ) {
         if( aRet.getOid() == null ? anId == null : aRet.getOid().equals(anId) ) {
            // Everything is OK, we have the right object
         } else {
            setValue(thisTable.lawPageParentRelationship, null);
            aRet = null;
         }
      }

      if( aRet == null && anId != null ) {
         aRet = (LawPage)LawPageTable.getCurrent().findOneByPk(anId);
         setValue(thisTable.lawPageParentRelationship, aRet);
      }

      return aRet;
   }

   public LawPage getLawPageParentWithoutFetch() {
      return (LawPage)getValue(thisTable.lawPageParentRelationship);
   }

   /**
    * Replaces the cached children list as a whole; the parent ids of the listed pages are not
    * changed here.
    */
   public void setLawPageChildren(ArrayList<LawPage> aLawPageChildren) {
      if( checkRelationshipFieldChanges ) {
         addChangedRelationshipField("lawPageChildren", aLawPageChildren);
      }
      setValue(thisTable.lawPageChildrenRelationship, aLawPageChildren);
   }

   /**
    * When nothing is cached, a new empty list is created and stored, so later getLawPageChildren
    * calls return this list instead of querying the database.
    */
   public void addLawPage(LawPage aLawPage) {
      ArrayList<LawPage> lawPageChildren = getValueAsArray(thisTable.lawPageChildrenRelationship);

      if( lawPageChildren == null ) {
         lawPageChildren = new ArrayList<LawPage>();
         setValue(thisTable.lawPageChildrenRelationship, lawPageChildren);
      }

      // Only the cached list changes here; the added page's parent id is not set by this method.
      lawPageChildren.add(aLawPage);

      if( checkRelationshipFieldChanges ) {
         addChangedRelationshipField("lawPageChildren", lawPageChildren);
      }
   }

   /**
    * Removes by equals from the cached list only; if nothing is cached, the call does nothing and
    * records no change.
    */
   public void removeLawPage(LawPage aLawPage) {
      ArrayList<LawPage> lawPageChildren = getValueAsArray(thisTable.lawPageChildrenRelationship);

      if( lawPageChildren != null ) {
         lawPageChildren.remove(aLawPage);

         if( checkRelationshipFieldChanges ) {
            addChangedRelationshipField("lawPageChildren", lawPageChildren);
         }
      }

   }

   /**
    * Returns the cached list if there is one. Otherwise a saved page, one with an oid, queries the
    * children whose parent id equals its oid and caches the result, while an unsaved page gets a
    * fresh empty list.
    */
   public ArrayList<LawPage> getLawPageChildren() {
      ArrayList<LawPage> lawPageChildren = getValueAsArray(thisTable.lawPageChildrenRelationship);

      if( lawPageChildren == null ) {
         if( this.getOid() != null ) {
            // Change tracking is saved and turned off while the fetched list is loaded and cached,
            // then put back, so filling the cache runs without tracking.
            boolean checkRelF = this.checkRelationshipFieldChanges;
            checkRelationshipFieldChanges = false;
            lawPageChildren = retrieveLawPageChildren();
            setValue(thisTable.lawPageChildrenRelationship, lawPageChildren);
            checkRelationshipFieldChanges = checkRelF;
         } else {
            // This list is not cached, so each call on an unsaved page returns a new list, and
            // items added to it are not kept on the page.
            lawPageChildren = new ArrayList<LawPage>();
         }
      }

      return lawPageChildren;
   }

   /**
    * Counts rows of LawPageTable whose parent id equals this oid with one count query; the result
    * is cached, so later adds or removes do not change the returned number.
    */
   public  int getLawPageChildrenCount() {
      if (countlawPageChildren == null) {
         LawPageTable relTable = LawPageTable.getCurrent();
         Criteria criteria = new Criteria(relTable);

         criteria.addWhereEquals(relTable.columnLawPageParentId, getOid());

         countlawPageChildren = relTable.countWithCriteria(criteria);
      }

      return countlawPageChildren;
   }

   public ArrayList<LawPage> getLawPageChildrenWithoutFetch() {
      return getValueAsArray(thisTable.lawPageChildrenRelationship);
   }

   /**
    * Queries the database on every call and caches nothing; getLawPageChildren does the caching.
    */
   public ArrayList<LawPage> retrieveLawPageChildren() {
      return LawPageTable.getCurrent().findWithColumn(LawPageTable.getCurrent().columnLawPageParentId, this.getOid());
   }

   /**
    * Same result as getLawPageChildrenWithoutFetch: the cached list or null, with no query.
    */
   public ArrayList<LawPage> lawPageChildrenWithoutFetch() {
      return getValueAsArray(thisTable.lawPageChildrenRelationship);
   }

   /**
    * Bookmarks follow the same cached to-many pattern as the children, keyed by the bookmark
    * table's law page id column.
    */
   public void setLawPageBookmarks(ArrayList<LawPageBookmark> aLawPageBookmarks) {
      if( checkRelationshipFieldChanges ) {
         addChangedRelationshipField("lawPageBookmarks", aLawPageBookmarks);
      }
      setValue(thisTable.lawPageBookmarksRelationship, aLawPageBookmarks);
   }

   /**
    * When no bookmark list is cached, a new one is created and stored, so it starts with only the
    * added bookmark.
    */
   public void addLawPageBookmark(LawPageBookmark aLawPageBookmark) {
      ArrayList<LawPageBookmark> lawPageBookmarks = getValueAsArray(thisTable.lawPageBookmarksRelationship);

      if( lawPageBookmarks == null ) {
         lawPageBookmarks = new ArrayList<LawPageBookmark>();
         setValue(thisTable.lawPageBookmarksRelationship, lawPageBookmarks);
      }

      lawPageBookmarks.add(aLawPageBookmark);

      if( checkRelationshipFieldChanges ) {
         addChangedRelationshipField("lawPageBookmarks", lawPageBookmarks);
      }
   }

   /**
    * Removes by equals from the cached bookmark list only, and does nothing if no list is cached.
    */
   public void removeLawPageBookmark(LawPageBookmark aLawPageBookmark) {
      ArrayList<LawPageBookmark> lawPageBookmarks = getValueAsArray(thisTable.lawPageBookmarksRelationship);

      if( lawPageBookmarks != null ) {
         lawPageBookmarks.remove(aLawPageBookmark);

         if( checkRelationshipFieldChanges ) {
            addChangedRelationshipField("lawPageBookmarks", lawPageBookmarks);
         }
      }

   }

   /**
    * Same lazy loading as getLawPageChildren: a cached list, otherwise a query by oid for a saved
    * page, otherwise an uncached empty list.
    */
   public ArrayList<LawPageBookmark> getLawPageBookmarks() {
      ArrayList<LawPageBookmark> lawPageBookmarks = getValueAsArray(thisTable.lawPageBookmarksRelationship);

      if( lawPageBookmarks == null ) {
         if( this.getOid() != null ) {
            boolean checkRelF = this.checkRelationshipFieldChanges;
            checkRelationshipFieldChanges = false;
            lawPageBookmarks = retrieveLawPageBookmarks();
            setValue(thisTable.lawPageBookmarksRelationship, lawPageBookmarks);
            checkRelationshipFieldChanges = checkRelF;
         } else {
            lawPageBookmarks = new ArrayList<LawPageBookmark>();
         }
      }

      return lawPageBookmarks;
   }

   /**
    * Cached after the first query, counting bookmark rows whose law page id equals this oid.
    */
   public  int getLawPageBookmarksCount() {
      if (countlawPageBookmarks == null) {
         LawPageBookmarkTable relTable = LawPageBookmarkTable.getCurrent();
         Criteria criteria = new Criteria(relTable);

         criteria.addWhereEquals(relTable.columnLawPageId, getOid());

         countlawPageBookmarks = relTable.countWithCriteria(criteria);
      }

      return countlawPageBookmarks;
   }

   public ArrayList<LawPageBookmark> getLawPageBookmarksWithoutFetch() {
      return getValueAsArray(thisTable.lawPageBookmarksRelationship);
   }

   /**
    * Queries on every call with no caching.
    */
   public ArrayList<LawPageBookmark> retrieveLawPageBookmarks() {
      return LawPageBookmarkTable.getCurrent().findWithColumn(LawPageBookmarkTable.getCurrent().columnLawPageId, this.getOid());
   }

   public ArrayList<LawPageBookmark> lawPageBookmarksWithoutFetch() {
      return getValueAsArray(thisTable.lawPageBookmarksRelationship);
   }

   /**
    * Underlines follow the same cached to-many pattern, keyed by the underline table's law page id
    * column.
    */
   public void setLawPageUnderlines(ArrayList<LawPageUnderline> aLawPageUnderlines) {
      if( checkRelationshipFieldChanges ) {
         addChangedRelationshipField("lawPageUnderlines", aLawPageUnderlines);
      }
      setValue(thisTable.lawPageUnderlinesRelationship, aLawPageUnderlines);
   }

   /**
    * When no underline list is cached, a new one is created and stored before the underline is
    * appended.
    */
   public void addLawPageUnderline(LawPageUnderline aLawPageUnderline) {
      ArrayList<LawPageUnderline> lawPageUnderlines = getValueAsArray(thisTable.lawPageUnderlinesRelationship);

      if( lawPageUnderlines == null ) {
         lawPageUnderlines = new ArrayList<LawPageUnderline>();
         setValue(thisTable.lawPageUnderlinesRelationship, lawPageUnderlines);
      }

      lawPageUnderlines.add(aLawPageUnderline);

      if( checkRelationshipFieldChanges ) {
         addChangedRelationshipField("lawPageUnderlines", lawPageUnderlines);
      }
   }

   /**
    * Removes by equals from the cached underline list only.
    */
   public void removeLawPageUnderline(LawPageUnderline aLawPageUnderline) {
      ArrayList<LawPageUnderline> lawPageUnderlines = getValueAsArray(thisTable.lawPageUnderlinesRelationship);

      if( lawPageUnderlines != null ) {
         lawPageUnderlines.remove(aLawPageUnderline);

         if( checkRelationshipFieldChanges ) {
            addChangedRelationshipField("lawPageUnderlines", lawPageUnderlines);
         }
      }

   }

   /**
    * A cached list, otherwise a query by oid for a saved page, otherwise an uncached empty list;
    * tracking is off during the load.
    */
   public ArrayList<LawPageUnderline> getLawPageUnderlines() {
      ArrayList<LawPageUnderline> lawPageUnderlines = getValueAsArray(thisTable.lawPageUnderlinesRelationship);

      if( lawPageUnderlines == null ) {
         if( this.getOid() != null ) {
            boolean checkRelF = this.checkRelationshipFieldChanges;
            checkRelationshipFieldChanges = false;
            lawPageUnderlines = retrieveLawPageUnderlines();
            setValue(thisTable.lawPageUnderlinesRelationship, lawPageUnderlines);
            checkRelationshipFieldChanges = checkRelF;
         } else {
            lawPageUnderlines = new ArrayList<LawPageUnderline>();
         }
      }

      return lawPageUnderlines;
   }

   /**
    * Cached after the first count query on the underline table.
    */
   public  int getLawPageUnderlinesCount() {
      if (countlawPageUnderlines == null) {
         LawPageUnderlineTable relTable = LawPageUnderlineTable.getCurrent();
         Criteria criteria = new Criteria(relTable);

         criteria.addWhereEquals(relTable.columnLawPageId, getOid());

         countlawPageUnderlines = relTable.countWithCriteria(criteria);
      }

      return countlawPageUnderlines;
   }

   public ArrayList<LawPageUnderline> getLawPageUnderlinesWithoutFetch() {
      return getValueAsArray(thisTable.lawPageUnderlinesRelationship);
   }

   public ArrayList<LawPageUnderline> retrieveLawPageUnderlines() {
      return LawPageUnderlineTable.getCurrent().findWithColumn(LawPageUnderlineTable.getCurrent().columnLawPageId, this.getOid());
   }

   public ArrayList<LawPageUnderline> lawPageUnderlinesWithoutFetch() {
      return getValueAsArray(thisTable.lawPageUnderlinesRelationship);
   }

   /**
    * The MatterLawPage join rows are the stored link between this page and its matters; the
    * matters field is derived from them.
    */
   public void setMatterLawPages(ArrayList<MatterLawPage> aMatterLawPages) {
      if( checkRelationshipFieldChanges ) {
         addChangedRelationshipField("matterLawPages", aMatterLawPages);
      }
      setValue(thisTable.matterLawPagesRelationship, aMatterLawPages);
   }

   /**
    * Appends a join row to the cached list, creating and storing the list first if none exists;
    * addMatter calls this.
    */
   public void addMatterLawPage(MatterLawPage aMatterLawPage) {
      ArrayList<MatterLawPage> matterLawPages = getValueAsArray(thisTable.matterLawPagesRelationship);

      if( matterLawPages == null ) {
         matterLawPages = new ArrayList<MatterLawPage>();
         setValue(thisTable.matterLawPagesRelationship, matterLawPages);
      }

      matterLawPages.add(aMatterLawPage);

      if( checkRelationshipFieldChanges ) {
         addChangedRelationshipField("matterLawPages", matterLawPages);
      }
   }

   /**
    * Removes a join row from the cached list only; removeMatter calls this after finding the row.
    */
   public void removeMatterLawPage(MatterLawPage aMatterLawPage) {
      ArrayList<MatterLawPage> matterLawPages = getValueAsArray(thisTable.matterLawPagesRelationship);

      if( matterLawPages != null ) {
         matterLawPages.remove(aMatterLawPage);

         if( checkRelationshipFieldChanges ) {
            addChangedRelationshipField("matterLawPages", matterLawPages);
         }
      }

   }

   /**
    * Loads the join rows lazily like the other to-many getters, and setMatters and removeMatter
    * rely on it returning the cached list itself.
    */
   public ArrayList<MatterLawPage> getMatterLawPages() {
      ArrayList<MatterLawPage> matterLawPages = getValueAsArray(thisTable.matterLawPagesRelationship);

      if( matterLawPages == null ) {
         if( this.getOid() != null ) {
            boolean checkRelF = this.checkRelationshipFieldChanges;
            checkRelationshipFieldChanges = false;
            matterLawPages = retrieveMatterLawPages();
            setValue(thisTable.matterLawPagesRelationship, matterLawPages);
            checkRelationshipFieldChanges = checkRelF;
         } else {
            matterLawPages = new ArrayList<MatterLawPage>();
         }
      }

      return matterLawPages;
   }

   /**
    * Counts join rows whose law page id equals this oid, cached after the first query.
    */
   public  int getMatterLawPagesCount() {
      if (countmatterLawPages == null) {
         MatterLawPageTable relTable = MatterLawPageTable.getCurrent();
         Criteria criteria = new Criteria(relTable);

         criteria.addWhereEquals(relTable.columnLawPageId, getOid());

         countmatterLawPages = relTable.countWithCriteria(criteria);
      }

      return countmatterLawPages;
   }

   public ArrayList<MatterLawPage> getMatterLawPagesWithoutFetch() {
      return getValueAsArray(thisTable.matterLawPagesRelationship);
   }

   public ArrayList<MatterLawPage> retrieveMatterLawPages() {
      return MatterLawPageTable.getCurrent().findWithColumn(MatterLawPageTable.getCurrent().columnLawPageId, this.getOid());
   }

   public ArrayList<MatterLawPage> matterLawPagesWithoutFetch() {
      return getValueAsArray(thisTable.matterLawPagesRelationship);
   }

   /**
    * Rebuilds both sides: the matters list is emptied, the join row list is emptied, and each
    * given matter is added back through addMatter, which reuses or creates its join row.
    */
   public void setMatters(ArrayList<Matter> someMatters) {

      if (matters == null) {
         matters = new ArrayList<Matter>();
      } else {
        matters.clear();
      }
      ArrayList<MatterLawPage> elements = getMatterLawPages();
      // Clearing in place empties the cache because getMatterLawPages returns the stored list once
      // it has loaded it; on an unsaved page the returned list is not stored, and addMatterLawPage
      // later creates one.
      elements.clear();
      for(Matter aElement : someMatters) {
         addMatter(aElement);
      }

   }

   /**
    * Appends the matter, then looks through the matter's own join rows for one whose law page id
    * equals this oid. For example, with oid 12 and a matter holding a join row for page 12, that
    * row is added and no new row is made; otherwise a new join row linking both is created.
    */
   public void addMatter(Matter aMatter) {
      if (matters == null) {
        matters = new ArrayList<Matter>();
      }

      matters.add(aMatter);

      for(MatterLawPage aElement : aMatter.getMatterLawPages()) {
         // An unsaved page has a null oid, so nothing matches and a new join row is always
         // created.
         if (this.getOid() != null && this.getOid().equals(aElement.getLawPageId())) {
            addMatterLawPage(aElement);
            return;
         }
      }

      MatterLawPage aElement = new MatterLawPage();

      // The new row points at both this page and the matter before it joins the cached list.
      aElement.setLawPage((LawPage)this);
      aElement.setMatter(aMatter);
      addMatterLawPage(aElement);
   }

   /**
    * Removes the matter from the matters list, then removes the first join row whose matter id
    * equals the matter's oid; join rows are loaded first if they are not cached.
    */
   public void removeMatter(Matter aMatter) {
      if (matters != null) {
         matters.remove(aMatter);
      }
      MatterLawPage objectToDelete = null;
      ArrayList<MatterLawPage> elements = getMatterLawPages();
      for(MatterLawPage aux : elements) {
         if (aux.getMatterId().equals(aMatter.getOid())) {
            objectToDelete = aux;
            break;
         }
      }

      if (objectToDelete != null) {
         removeMatterLawPage(objectToDelete);
      }
   }

   /**
    * When matters is not cached: with no join rows cached, a saved page queries matters through
    * the join and stores them only in the matters field; with join rows cached, matters are taken
    * from those rows and null matters are skipped. An unsaved page with no join rows gets null.
    */
   public ArrayList<Matter> getMatters() {
      if (matters == null) {
         ArrayList<MatterLawPage> elements = getValueAsArray(thisTable.matterLawPagesRelationship);

         if( elements == null ) {
            if( this.getOid() != null ) {
               boolean checkRelF = this.checkRelationshipFieldChanges;
               checkRelationshipFieldChanges = false;
               matters = retrieveMatters();
               checkRelationshipFieldChanges = checkRelF;
            }
         } else {
            matters = new ArrayList<Matter>();
            for(MatterLawPage aElement : elements) {
               if (aElement.getMatter() != null) {
                  matters.add(aElement.getMatter());
               }
            }
         }

      }

      return matters;
   }

   /**
    * Counts Matter rows inner-joined to their join rows where the join's law page id equals this
    * oid; the result is cached in countmatters.
    */
   public  int getMattersCount() {
      if (countmatters == null) {
         // Both tables come from the database that owns this row's table, cast to
         // BaseRalbeVikDatabase to reach its table fields.
         BaseMatterTable relTable = ((BaseRalbeVikDatabase)table.getDatabase()).matterTable;
         BaseMatterLawPageTable joinTable = ((BaseRalbeVikDatabase)table.getDatabase()).matterLawPageTable;
         Criteria criteria = new Criteria(relTable);

         criteria.addInnerJoin(relTable.getMatterLawPagesRelationship());

         criteria.addWhereEquals(joinTable.columnLawPageId, getOid());

         countmatters = relTable.countWithCriteria(criteria);
      }

      return countmatters;
   }

   /**
    * Returns the field as it is, null if no method has filled it yet.
    */
   public ArrayList<Matter> getMattersWithoutFetch() {
      return matters;
   }

   /**
    * Gives null for an unsaved page; otherwise the same join query as getMattersCount, returning
    * rows instead of a count, with no caching here.
    */
   public ArrayList<Matter> retrieveMatters() {
      ArrayList<Matter> aRet = null;

      if (this.getOid() != null) {
        BaseMatterTable relTable = ((BaseRalbeVikDatabase)table.getDatabase()).matterTable;
        BaseMatterLawPageTable joinTable = ((BaseRalbeVikDatabase)table.getDatabase()).matterLawPageTable;
        Criteria criteria = new Criteria(relTable);

        criteria.addInnerJoin(relTable.getMatterLawPagesRelationship());

        criteria.addWhereEquals(joinTable.columnLawPageId, getOid());

        aRet = relTable.findWithCriteria(criteria);
      }

      return aRet;
   }

   /**
    * The Android Parcelable creator: each LawPage is built empty and filled by the inherited
    * readFromParcel, and newArray sizes the typed array the interface requires.
    */
   public static final Parcelable.Creator<LawPage> CREATOR = new Parcelable.Creator<LawPage>() {

      public LawPage createFromParcel(Parcel in) {
         LawPage aObject = new LawPage();

         aObject.readFromParcel(in);

         return aObject;
      }

      public LawPage[] newArray(int size) {
         return new LawPage[size];
      }
   };

}
