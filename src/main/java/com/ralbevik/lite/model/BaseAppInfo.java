/*
 * Typed accessors for the configuration record's fields, each reading or writing the inherited
 * valuesByColumn map under a column object taken from the bound BaseAppInfoTable. The localized
 * text groups each come in five variants, Es, Fr, Pt, En and It, while Name, AppUrl and Status
 * have one column each. The table binding comes from AppInfoTable.getCurrent() when the record is
 * constructed. So an AppInfoTable must exist before any record is made, including one rebuilt from
 * a Parcel through CREATOR. Each getter casts the stored object to its declared type and throws
 * ClassCastException if a value of another type was put there.
 */
package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

public abstract class BaseAppInfo extends BaseTableObject {

   /**
    * The same object as the inherited table field, held with the narrower type so that the column
    * fields such as columnOid can be reached without a cast in every accessor.
    */
   private BaseAppInfoTable thisTable;

   public BaseAppInfo(){
      // getCurrent() returns null until an AppInfoTable has been constructed, so records must only
      // be created after the table.
      super(AppInfoTable.getCurrent());
      // The cast throws ClassCastException if the stored table is not a BaseAppInfoTable.
      thisTable = (BaseAppInfoTable)table;
   }

   public Long getOid(){
      // The primary key is kept wrapped in an MDFTableKey, not as a bare number.
      MDFTableKey toReturn = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
      // An absent or null wrapper gives null instead of a NullPointerException from getValue().
      return (toReturn == null ? null : toReturn.getValue());
   }

   /**
    * Returns the wrapper itself, for callers that need the key object instead of the number.
    */
   public MDFTableKey getOidAsMDFTableKey(){
      return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
   }

   public void setOid(Long value){
      // A non-null id is wrapped in a new MDFTableKey tied to this record's table, so getOid and
      // getOidAsMDFTableKey both read the one entry; a null id is stored as null, which getOid
      // returns as null.
      valuesByColumn.put(thisTable.columnOid, (value == null ? null : new MDFTableKey(value, thisTable)));
   }

   /**
    * Stores the key object as given and does not rebind it to thisTable.
    */
   public void setOidWithMDFTableKey(MDFTableKey value){
      valuesByColumn.put(thisTable.columnOid, value);
   }

   public String getName(){
      return (String)valuesByColumn.get(thisTable.columnName);
   }

   public void setName(String value){
      valuesByColumn.put(thisTable.columnName, value);
   }

   public String getAppUrl(){
      return (String)valuesByColumn.get(thisTable.columnAppUrl);
   }

   public void setAppUrl(String value){
      valuesByColumn.put(thisTable.columnAppUrl, value);
   }

   /**
    * First of the five LegalInfo variants. AppInfo.getLegalInfo does not call these accessors; it
    * finds its column by a SQL name built from the current language.
    */
   public String getLegalInfoEs(){
      return (String)valuesByColumn.get(thisTable.columnLegalInfoEs);
   }

   /**
    * Setters do nothing beyond the put into valuesByColumn: no language, length or null checks.
    */
   public void setLegalInfoEs(String value){
      valuesByColumn.put(thisTable.columnLegalInfoEs, value);
   }

   public String getLegalInfoFr(){
      return (String)valuesByColumn.get(thisTable.columnLegalInfoFr);
   }

   public void setLegalInfoFr(String value){
      valuesByColumn.put(thisTable.columnLegalInfoFr, value);
   }

   public String getLegalInfoPt(){
      return (String)valuesByColumn.get(thisTable.columnLegalInfoPt);
   }

   public void setLegalInfoPt(String value){
      valuesByColumn.put(thisTable.columnLegalInfoPt, value);
   }

   public String getLegalInfoEn(){
      return (String)valuesByColumn.get(thisTable.columnLegalInfoEn);
   }

   public void setLegalInfoEn(String value){
      valuesByColumn.put(thisTable.columnLegalInfoEn, value);
   }

   public String getLegalInfoIt(){
      return (String)valuesByColumn.get(thisTable.columnLegalInfoIt);
   }

   public void setLegalInfoIt(String value){
      valuesByColumn.put(thisTable.columnLegalInfoIt, value);
   }

   /**
    * Promotional code texts follow the same five-variant getter and setter pattern, each pair
    * keyed by its own column field.
    */
   public String getPromotionalCodeTextEs(){
      return (String)valuesByColumn.get(thisTable.columnPromotionalCodeTextEs);
   }

   public void setPromotionalCodeTextEs(String value){
      valuesByColumn.put(thisTable.columnPromotionalCodeTextEs, value);
   }

   public String getPromotionalCodeTextFr(){
      return (String)valuesByColumn.get(thisTable.columnPromotionalCodeTextFr);
   }

   public void setPromotionalCodeTextFr(String value){
      valuesByColumn.put(thisTable.columnPromotionalCodeTextFr, value);
   }

   public String getPromotionalCodeTextPt(){
      return (String)valuesByColumn.get(thisTable.columnPromotionalCodeTextPt);
   }

   public void setPromotionalCodeTextPt(String value){
      valuesByColumn.put(thisTable.columnPromotionalCodeTextPt, value);
   }

   public String getPromotionalCodeTextEn(){
      return (String)valuesByColumn.get(thisTable.columnPromotionalCodeTextEn);
   }

   public void setPromotionalCodeTextEn(String value){
      valuesByColumn.put(thisTable.columnPromotionalCodeTextEn, value);
   }

   public String getPromotionalCodeTextIt(){
      return (String)valuesByColumn.get(thisTable.columnPromotionalCodeTextIt);
   }

   public void setPromotionalCodeTextIt(String value){
      valuesByColumn.put(thisTable.columnPromotionalCodeTextIt, value);
   }

   /**
    * AppInfoTable.getSuscriptionText reaches subscription text through
    * AppInfo.getSuscriptionGeneralText, which looks its column up by SQL name, not through these
    * accessors.
    */
   public String getSubscriptionTextEs(){
      return (String)valuesByColumn.get(thisTable.columnSubscriptionTextEs);
   }

   public void setSubscriptionTextEs(String value){
      valuesByColumn.put(thisTable.columnSubscriptionTextEs, value);
   }

   public String getSubscriptionTextFr(){
      return (String)valuesByColumn.get(thisTable.columnSubscriptionTextFr);
   }

   public void setSubscriptionTextFr(String value){
      valuesByColumn.put(thisTable.columnSubscriptionTextFr, value);
   }

   public String getSubscriptionTextPt(){
      return (String)valuesByColumn.get(thisTable.columnSubscriptionTextPt);
   }

   public void setSubscriptionTextPt(String value){
      valuesByColumn.put(thisTable.columnSubscriptionTextPt, value);
   }

   public String getSubscriptionTextEn(){
      return (String)valuesByColumn.get(thisTable.columnSubscriptionTextEn);
   }

   public void setSubscriptionTextEn(String value){
      valuesByColumn.put(thisTable.columnSubscriptionTextEn, value);
   }

   public String getSubscriptionTextIt(){
      return (String)valuesByColumn.get(thisTable.columnSubscriptionTextIt);
   }

   public void setSubscriptionTextIt(String value){
      valuesByColumn.put(thisTable.columnSubscriptionTextIt, value);
   }

   /**
    * LoyaltyText and LoyaltyTextAndroid have separate accessors keyed by separate column fields,
    * so setting one group does not go through the other's accessors.
    */
   public String getLoyaltyTextEs(){
      return (String)valuesByColumn.get(thisTable.columnLoyaltyTextEs);
   }

   public void setLoyaltyTextEs(String value){
      valuesByColumn.put(thisTable.columnLoyaltyTextEs, value);
   }

   public String getLoyaltyTextFr(){
      return (String)valuesByColumn.get(thisTable.columnLoyaltyTextFr);
   }

   public void setLoyaltyTextFr(String value){
      valuesByColumn.put(thisTable.columnLoyaltyTextFr, value);
   }

   public String getLoyaltyTextPt(){
      return (String)valuesByColumn.get(thisTable.columnLoyaltyTextPt);
   }

   public void setLoyaltyTextPt(String value){
      valuesByColumn.put(thisTable.columnLoyaltyTextPt, value);
   }

   public String getLoyaltyTextEn(){
      return (String)valuesByColumn.get(thisTable.columnLoyaltyTextEn);
   }

   public void setLoyaltyTextEn(String value){
      valuesByColumn.put(thisTable.columnLoyaltyTextEn, value);
   }

   public String getLoyaltyTextIt(){
      return (String)valuesByColumn.get(thisTable.columnLoyaltyTextIt);
   }

   public void setLoyaltyTextIt(String value){
      valuesByColumn.put(thisTable.columnLoyaltyTextIt, value);
   }

   /**
    * Android loyalty variants; AppInfo.getApadrinamientoInfo reads this family's text by a
    * loyalty_text_android_ SQL name, not through these accessors.
    */
   public String getLoyaltyTextAndroidEs(){
      return (String)valuesByColumn.get(thisTable.columnLoyaltyTextAndroidEs);
   }

   public void setLoyaltyTextAndroidEs(String value){
      valuesByColumn.put(thisTable.columnLoyaltyTextAndroidEs, value);
   }

   public String getLoyaltyTextAndroidFr(){
      return (String)valuesByColumn.get(thisTable.columnLoyaltyTextAndroidFr);
   }

   public void setLoyaltyTextAndroidFr(String value){
      valuesByColumn.put(thisTable.columnLoyaltyTextAndroidFr, value);
   }

   public String getLoyaltyTextAndroidPt(){
      return (String)valuesByColumn.get(thisTable.columnLoyaltyTextAndroidPt);
   }

   public void setLoyaltyTextAndroidPt(String value){
      valuesByColumn.put(thisTable.columnLoyaltyTextAndroidPt, value);
   }

   public String getLoyaltyTextAndroidEn(){
      return (String)valuesByColumn.get(thisTable.columnLoyaltyTextAndroidEn);
   }

   public void setLoyaltyTextAndroidEn(String value){
      valuesByColumn.put(thisTable.columnLoyaltyTextAndroidEn, value);
   }

   public String getLoyaltyTextAndroidIt(){
      return (String)valuesByColumn.get(thisTable.columnLoyaltyTextAndroidIt);
   }

   public void setLoyaltyTextAndroidIt(String value){
      valuesByColumn.put(thisTable.columnLoyaltyTextAndroidIt, value);
   }

   /**
    * Recommendation subject texts; AppInfo.getSubjectRecommendApp reaches them by a
    * subject_recommend_app_ SQL name.
    */
   public String getSubjectRecommendAppEs(){
      return (String)valuesByColumn.get(thisTable.columnSubjectRecommendAppEs);
   }

   public void setSubjectRecommendAppEs(String value){
      valuesByColumn.put(thisTable.columnSubjectRecommendAppEs, value);
   }

   public String getSubjectRecommendAppFr(){
      return (String)valuesByColumn.get(thisTable.columnSubjectRecommendAppFr);
   }

   public void setSubjectRecommendAppFr(String value){
      valuesByColumn.put(thisTable.columnSubjectRecommendAppFr, value);
   }

   public String getSubjectRecommendAppPt(){
      return (String)valuesByColumn.get(thisTable.columnSubjectRecommendAppPt);
   }

   public void setSubjectRecommendAppPt(String value){
      valuesByColumn.put(thisTable.columnSubjectRecommendAppPt, value);
   }

   public String getSubjectRecommendAppEn(){
      return (String)valuesByColumn.get(thisTable.columnSubjectRecommendAppEn);
   }

   public void setSubjectRecommendAppEn(String value){
      valuesByColumn.put(thisTable.columnSubjectRecommendAppEn, value);
   }

   public String getSubjectRecommendAppIt(){
      return (String)valuesByColumn.get(thisTable.columnSubjectRecommendAppIt);
   }

   public void setSubjectRecommendAppIt(String value){
      valuesByColumn.put(thisTable.columnSubjectRecommendAppIt, value);
   }

   /**
    * AppInfo.getBodyRecommendApp does not read through this group; it takes its text from the
    * recommend_app_twitter_ios_ name family.
    */
   public String getBodyRecommendAppEs(){
      return (String)valuesByColumn.get(thisTable.columnBodyRecommendAppEs);
   }

   public void setBodyRecommendAppEs(String value){
      valuesByColumn.put(thisTable.columnBodyRecommendAppEs, value);
   }

   public String getBodyRecommendAppFr(){
      return (String)valuesByColumn.get(thisTable.columnBodyRecommendAppFr);
   }

   public void setBodyRecommendAppFr(String value){
      valuesByColumn.put(thisTable.columnBodyRecommendAppFr, value);
   }

   public String getBodyRecommendAppPt(){
      return (String)valuesByColumn.get(thisTable.columnBodyRecommendAppPt);
   }

   public void setBodyRecommendAppPt(String value){
      valuesByColumn.put(thisTable.columnBodyRecommendAppPt, value);
   }

   public String getBodyRecommendAppEn(){
      return (String)valuesByColumn.get(thisTable.columnBodyRecommendAppEn);
   }

   public void setBodyRecommendAppEn(String value){
      valuesByColumn.put(thisTable.columnBodyRecommendAppEn, value);
   }

   public String getBodyRecommendAppIt(){
      return (String)valuesByColumn.get(thisTable.columnBodyRecommendAppIt);
   }

   public void setBodyRecommendAppIt(String value){
      valuesByColumn.put(thisTable.columnBodyRecommendAppIt, value);
   }

   /**
    * Last localized group, again five variants with one column field each.
    */
   public String getRecommendAppTwitterIosEs(){
      return (String)valuesByColumn.get(thisTable.columnRecommendAppTwitterIosEs);
   }

   public void setRecommendAppTwitterIosEs(String value){
      valuesByColumn.put(thisTable.columnRecommendAppTwitterIosEs, value);
   }

   public String getRecommendAppTwitterIosFr(){
      return (String)valuesByColumn.get(thisTable.columnRecommendAppTwitterIosFr);
   }

   public void setRecommendAppTwitterIosFr(String value){
      valuesByColumn.put(thisTable.columnRecommendAppTwitterIosFr, value);
   }

   public String getRecommendAppTwitterIosPt(){
      return (String)valuesByColumn.get(thisTable.columnRecommendAppTwitterIosPt);
   }

   public void setRecommendAppTwitterIosPt(String value){
      valuesByColumn.put(thisTable.columnRecommendAppTwitterIosPt, value);
   }

   public String getRecommendAppTwitterIosEn(){
      return (String)valuesByColumn.get(thisTable.columnRecommendAppTwitterIosEn);
   }

   public void setRecommendAppTwitterIosEn(String value){
      valuesByColumn.put(thisTable.columnRecommendAppTwitterIosEn, value);
   }

   public String getRecommendAppTwitterIosIt(){
      return (String)valuesByColumn.get(thisTable.columnRecommendAppTwitterIosIt);
   }

   public void setRecommendAppTwitterIosIt(String value){
      valuesByColumn.put(thisTable.columnRecommendAppTwitterIosIt, value);
   }

   /**
    * Stored as Integer and possibly null;
    * AppInfoTable.getApplicationInfoTimeBetweenSynchronizations then returns 3600 instead.
    */
   public Integer getUpdateFrequencyAndroid(){
      return (Integer)valuesByColumn.get(thisTable.columnUpdateFrequencyAndroid);
   }

   public void setUpdateFrequencyAndroid(Integer value){
      valuesByColumn.put(thisTable.columnUpdateFrequencyAndroid, value);
   }

   /**
    * Kept apart from the Android value, with its own column field and the same Integer cast.
    */
   public Integer getUpdateFrequencyIos(){
      return (Integer)valuesByColumn.get(thisTable.columnUpdateFrequencyIos);
   }

   public void setUpdateFrequencyIos(Integer value){
      valuesByColumn.put(thisTable.columnUpdateFrequencyIos, value);
   }

   /**
    * AppInfoTable.getNumChecksRemoteAndroid returns 5 when this gives null, so a null here never
    * reaches its callers.
    */
   public Integer getNumChecksRemoteAndroid(){
      return (Integer)valuesByColumn.get(thisTable.columnNumChecksRemoteAndroid);
   }

   public void setNumChecksRemoteAndroid(Integer value){
      valuesByColumn.put(thisTable.columnNumChecksRemoteAndroid, value);
   }

   /**
    * Separate from the Android count; nothing in AppInfoTable reads it.
    */
   public Integer getNumChecksRemoteIos(){
      return (Integer)valuesByColumn.get(thisTable.columnNumChecksRemoteIos);
   }

   public void setNumChecksRemoteIos(Integer value){
      valuesByColumn.put(thisTable.columnNumChecksRemoteIos, value);
   }

   public String getStatus(){
      return (String)valuesByColumn.get(thisTable.columnStatus);
   }

   public void setStatus(String value){
      valuesByColumn.put(thisTable.columnStatus, value);
   }

   /**
    * Useralta, Usermod and Userbaja are cast to Long; a stored Integer would throw
    * ClassCastException, since a cast from Object does no numeric widening.
    */
   public Long getUseralta(){
      return (Long)valuesByColumn.get(thisTable.columnUseralta);
   }

   public void setUseralta(Long value){
      valuesByColumn.put(thisTable.columnUseralta, value);
   }

   public Long getUsermod(){
      return (Long)valuesByColumn.get(thisTable.columnUsermod);
   }

   public void setUsermod(Long value){
      valuesByColumn.put(thisTable.columnUsermod, value);
   }

   public Long getUserbaja(){
      return (Long)valuesByColumn.get(thisTable.columnUserbaja);
   }

   public void setUserbaja(Long value){
      valuesByColumn.put(thisTable.columnUserbaja, value);
   }

   /**
    * Fechaalta, Fechamod and Fechabaja are Long-typed as well and carry the same cast rule.
    */
   public Long getFechaalta(){
      return (Long)valuesByColumn.get(thisTable.columnFechaalta);
   }

   public void setFechaalta(Long value){
      valuesByColumn.put(thisTable.columnFechaalta, value);
   }

   public Long getFechamod(){
      return (Long)valuesByColumn.get(thisTable.columnFechamod);
   }

   public void setFechamod(Long value){
      valuesByColumn.put(thisTable.columnFechamod, value);
   }

   public Long getFechabaja(){
      return (Long)valuesByColumn.get(thisTable.columnFechabaja);
   }

   public void setFechabaja(Long value){
      valuesByColumn.put(thisTable.columnFechabaja, value);
   }

   /**
    * SinVersion is cast to Integer, unlike the Long-typed fields just above, so its setter must be
    * given an Integer.
    */
   public Integer getSinVersion(){
      return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
   }

   public void setSinVersion(Integer value){
      valuesByColumn.put(thisTable.columnSinVersion, value);
   }

    /**
     * Declared on the abstract base but typed to AppInfo, so each record unpacked from a Parcel is
     * the concrete AppInfo subclass.
     */
    public static final Parcelable.Creator<AppInfo> CREATOR = new Parcelable.Creator<AppInfo>() {
        public AppInfo createFromParcel(Parcel p) {
            // Constructing AppInfo runs the BaseAppInfo constructor, so the current AppInfoTable
            // must already exist when a Parcel is unpacked.
            AppInfo obj = new AppInfo();
            // Field values are filled in by the inherited readFromParcel after construction, once
            // the table binding is set.
            obj.readFromParcel(p);
            return obj;
        }

        public AppInfo[] newArray(int size) {
            // The new array holds only nulls of the requested length, which is what the
            // Parcelable.Creator contract asks of newArray.
            return new AppInfo[size];
        }
    };
}
