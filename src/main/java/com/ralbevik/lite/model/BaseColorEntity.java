/*
 * Stores one color row as values in the inherited valuesByColumn map, keyed by the columns of
 * BaseColorEntityTable, and exposes them through typed getters and setters. Related rows that
 * point back at this color all follow one pattern. These are join rows, users by background, font,
 * title and underline color, law page underlines, and color entity types that use it as their
 * default. Set, add and remove update the stored list and report the whole list while
 * checkRelationshipFieldChanges is on. A lazy getter queries by oid on first use, a count method
 * caches one query result, and the without-fetch accessors return the stored list without
 * querying. A Parcelable creator rebuilds ColorEntity instances from a Parcel.
 */
package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.commons.utils.ColorUtils;
import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

/**
 * Abstract, so instances are ColorEntity objects, which is what the Parcel creator at the bottom
 * builds; every instance starts bound to the current ColorEntityTable.
 */
public abstract class BaseColorEntity extends BaseTableObject {

	/**
	 * Typed view of the inherited table, so the column and relationship fields below can be
	 * reached without casting at every access.
	 */
	private BaseColorEntityTable thisTable;

	/**
	 * Count caches, one per relationship: null means not yet queried. Each is filled by its
	 * get...Count method on first call, and nothing in this class resets it, so later add, remove
	 * or set calls are not reflected in the cached number.
	 */
	private Integer countcolorEntityColorEntityTypes;
	private Integer countusersBackgroundColor;
	private Integer countusersFontColor;
	private Integer countusersTitleColor;
	private Integer countusersUnderlineColor;
	private Integer countlawPageUnderlines;
	private Integer countcolorEntityTypes;

	public BaseColorEntity() {
		// by default assumes ColorEntityTable as the table
		super(ColorEntityTable.getCurrent());
		// This cast requires ColorEntityTable to be a BaseColorEntityTable. It throws
		// ClassCastException if the inherited table is of any other type.
		thisTable = (BaseColorEntityTable) table;
	}

	// oid

	public Long getOid() {
		// The oid is kept wrapped in an MDFTableKey rather than as a raw Long, so this unwraps it.
		// It returns null when no key is stored, which is also how the relationship getters tell
		// an unsaved row.
		MDFTableKey tableKey =  (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
		return tableKey == null ? null : (Long) tableKey.getValue();
	}
	
	/**
	 * Returns the stored wrapper itself, for callers that need the key together with its table
	 * rather than the bare number.
	 */
	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
	}

	public void setOid(Long value) {
		// Wraps the number with thisTable so the key carries its table. A null value stores null
		// under the column instead of a key holding null, which keeps getOid's null check working.
		valuesByColumn.put(thisTable.columnOid, value == null ? null : new MDFTableKey(value, thisTable));
	}
	
	/**
	 * Stores the key exactly as given; nothing here checks that its table is this entity's table.
	 */
	public void setOidWithMDFTableKey(MDFTableKey value) {
		valuesByColumn.put(thisTable.columnOid, value);
	}		

	// color

	public String getColor() {
		return (String) valuesByColumn.get(thisTable.columnColor);
	}

    /**
     * Converts the stored color string for Android drawing calls, falling back when the column is
     * unset. For example, with no color stored and a default of 0xFF000000, the result is
     * 0xFF000000 and ColorUtils is not called.
     */
    public int getColorAsAndroidColor(int defaultAndroidColor) {
        String colorAsString = getColor();
        // Only null triggers the default. A non-null string always goes to ColorUtils.parseColor,
        // so its format rules decide the outcome.
        return colorAsString != null ? ColorUtils.parseColor(colorAsString) : defaultAndroidColor;
    }

	public void setColor(String value) {
		valuesByColumn.put(thisTable.columnColor, value);
	}

	// name

	public String getName() {
		return (String) valuesByColumn.get(thisTable.columnName);
	}

	public void setName(String value) {
		valuesByColumn.put(thisTable.columnName, value);
	}

	// status

	public String getStatus() {
		return (String) valuesByColumn.get(thisTable.columnStatus);
	}

	public void setStatus(String value) {
		valuesByColumn.put(thisTable.columnStatus, value);
	}

	// useralta

	public Long getUseralta() {
		// Like the other simple getters, this casts the stored object, so a value of another type
		// put in the map under this column makes the getter throw ClassCastException.
		return (Long) valuesByColumn.get(thisTable.columnUseralta);
	}

	public void setUseralta(Long value) {
		valuesByColumn.put(thisTable.columnUseralta, value);
	}

	// usermod

	public Long getUsermod() {
		return (Long) valuesByColumn.get(thisTable.columnUsermod);
	}

	public void setUsermod(Long value) {
		valuesByColumn.put(thisTable.columnUsermod, value);
	}

	// userbaja

	public Long getUserbaja() {
		return (Long) valuesByColumn.get(thisTable.columnUserbaja);
	}

	public void setUserbaja(Long value) {
		valuesByColumn.put(thisTable.columnUserbaja, value);
	}

	// fechaalta

	public Long getFechaalta() {
		return (Long) valuesByColumn.get(thisTable.columnFechaalta);
	}

	public void setFechaalta(Long value) {
		valuesByColumn.put(thisTable.columnFechaalta, value);
	}
	
	// fechamod
	
	public Long getFechamod() {
		return (Long) valuesByColumn.get(thisTable.columnFechamod);
	}

	public void setFechamod(Long value) {
		valuesByColumn.put(thisTable.columnFechamod, value);
	}

	// fechabaja

	public Long getFechabaja() {
		return (Long) valuesByColumn.get(thisTable.columnFechabaja);
	}

	public void setFechabaja(Long value) {
		valuesByColumn.put(thisTable.columnFechabaja, value);
	}

	// sinVersion

	public Integer getSinVersion() {
		// Read as Integer, unlike the Long audit columns above; a Long stored here would fail this
		// cast.
		return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
	}

	public void setSinVersion(Integer value) {
		valuesByColumn.put(thisTable.columnSinVersion, value);
	}

	// colorEntityColorEntityTypes

	@SuppressWarnings("unchecked")
	public void setColorEntityColorEntityTypes(ArrayList<ColorEntityColorEntityType> values) {
		// The change is reported before the list is stored, and it is reported even when values is
		// null, so clearing the relationship is recorded too.
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("colorEntityColorEntityTypes", values);
		}
		setValue(thisTable.colorEntityColorEntityTypesRelationship, values);
	}

	@SuppressWarnings("unchecked")
	public void addColorEntityColorEntityType(ColorEntityColorEntityType element) {
		// getValueAsArray yields the stored list, or null when the relationship was never loaded
		// or set.
		ArrayList<ColorEntityColorEntityType> values = (ArrayList<ColorEntityColorEntityType>) getValueAsArray(thisTable.colorEntityColorEntityTypesRelationship);
		if (values == null) {
			values = new ArrayList<ColorEntityColorEntityType>();
			// The new list is stored before the element is added, so the add mutates the stored
			// list. On a saved row whose join rows were never loaded, the stored list then holds
			// only the added elements. Later calls to getColorEntityColorEntityTypes return that
			// list without querying the database.
			setValue(thisTable.colorEntityColorEntityTypesRelationship, values);
		}
		values.add(element);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("colorEntityColorEntityTypes", values);
		}
	}

	@SuppressWarnings("unchecked")
	public void removeColorEntityColorEntityType(ColorEntityColorEntityType element) {
		ArrayList<ColorEntityColorEntityType> values = (ArrayList<ColorEntityColorEntityType>) getValueAsArray(thisTable.colorEntityColorEntityTypesRelationship);
		// When nothing is stored, this does nothing and reports nothing. ArrayList.remove drops
		// only the first element equal by equals, and it silently ignores an absent element.
		if (values != null) {
			values.remove(element);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("colorEntityColorEntityTypes", values);
			}
		}
	}

	@SuppressWarnings("unchecked")
	public ArrayList<ColorEntityColorEntityType> getColorEntityColorEntityTypes() {
		ArrayList<ColorEntityColorEntityType> values = (ArrayList<ColorEntityColorEntityType>) getValueAsArray(thisTable.colorEntityColorEntityTypesRelationship);
		if (values == null) {
			// Only a row with an oid can have related rows to fetch, so only then is the database
			// queried.
			if (getOid() != null) {
				boolean oldValue = checkRelationshipFieldChanges;
				// Change tracking is switched off while the fetched list is stored, so loading is
				// not recorded as an edit. The previous flag value is restored afterwards rather
				// than forced back to true.
				checkRelationshipFieldChanges = false;
				values = retrieveColorEntityColorEntityTypes();
				setValue(thisTable.colorEntityColorEntityTypesRelationship, values);
				checkRelationshipFieldChanges = oldValue;
			} else {
				// For an unsaved row this returns a fresh empty list that is not stored. Elements
				// added to it never reach the entity, so use addColorEntityColorEntityType
				// instead.
				values = new ArrayList<ColorEntityColorEntityType>();
			}
		}
		return values;
	}
	
	public int getColorEntityColorEntityTypesCount() {
		// Example: the first call runs a count query that returns, say, 3 and caches Integer 3;
		// every later call returns 3 without querying.
		if (countcolorEntityColorEntityTypes == null) {
			ColorEntityColorEntityTypeTable relTable = ColorEntityColorEntityTypeTable.getCurrent();
			Criteria criteria = new Criteria(relTable);
			// Counts join rows whose columnColorEntityId equals this row's oid.
			criteria.addWhereEquals(relTable.columnColorEntityId, getOid());
			countcolorEntityColorEntityTypes = relTable.countWithCriteria(criteria);
		}
		return countcolorEntityColorEntityTypes.intValue();		
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<ColorEntityColorEntityType> getColorEntityColorEntityTypesWithoutFetch() {
		// Never queries, so it returns null when the relationship has not been loaded or set.
		return (ArrayList<ColorEntityColorEntityType>) getValueAsArray(thisTable.colorEntityColorEntityTypesRelationship);
	}	

	public ArrayList<ColorEntityColorEntityType> retrieveColorEntityColorEntityTypes() {
		// Queries on every call and does not store the result, unlike
		// getColorEntityColorEntityTypes, which caches what it fetches.
		return ColorEntityColorEntityTypeTable.getCurrent().findWithColumn(ColorEntityColorEntityTypeTable.getCurrent().columnColorEntityId, getOid());
	}

	@SuppressWarnings("unchecked")
	public ArrayList<ColorEntityColorEntityType> colorEntityColorEntityTypesWithoutFetch() {
		// Returns the same stored list as getColorEntityColorEntityTypesWithoutFetch, or null.
		return (ArrayList<ColorEntityColorEntityType>) getValueAsArray(thisTable.colorEntityColorEntityTypesRelationship);
	}

	// usersBackgroundColor

	@SuppressWarnings("unchecked")
	public void setUsersBackgroundColor(ArrayList<User> values) {
		if (checkRelationshipFieldChanges) {
			// Reported under the name "usersBackgroundColor", which must match the string used by
			// add and remove for the same relationship.
			addChangedRelationshipField("usersBackgroundColor", values);
		}
		setValue(thisTable.usersBackgroundColorRelationship, values);
	}

	@SuppressWarnings("unchecked")
	public void addUserBackgroundColor(User element) {
		ArrayList<User> values = (ArrayList<User>) getValueAsArray(thisTable.usersBackgroundColorRelationship);
		if (values == null) {
			values = new ArrayList<User>();
			// As with the join rows, the list is stored first so the following add lands in it.
			// Unloaded users already in the database are not merged in.
			setValue(thisTable.usersBackgroundColorRelationship, values);
		}
		values.add(element);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("usersBackgroundColor", values);
		}
	}

	public void removeUserBackgroundColor(User element) {
		ArrayList<User> values = getValueAsArray(thisTable.usersBackgroundColorRelationship);
		if (values != null) {
			// Removing only edits the in-memory list; it does not fetch first, so it has no effect
			// before the users are loaded.
			values.remove(element);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("usersBackgroundColor", values);
			}
		}
	}

	public ArrayList<User> getUsersBackgroundColor() {
		ArrayList<User> values = getValueAsArray(thisTable.usersBackgroundColorRelationship);
		if (values == null) {
			// Loads the users whose background color column points at this row, with change
			// tracking paused while the list is stored.
			if (getOid() != null) {
				boolean oldValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				values = retrieveUsersBackgroundColor();
				setValue(thisTable.usersBackgroundColorRelationship, values);
				checkRelationshipFieldChanges = oldValue;
			} else {
				// An unsaved row gets a throwaway empty list; add through addUserBackgroundColor
				// to keep elements.
				values = new ArrayList<User>();
			}
		}
		return values;
	}
	
	public int getUsersBackgroundColorCount() {
		if (countusersBackgroundColor == null) {
			UserTable relTable = UserTable.getCurrent();
			Criteria criteria = new Criteria(relTable);
			// Counts users by columnBackgroundColorId. The font, title and underline counts query
			// the same UserTable by other columns into separate caches, so one user can be counted
			// in several of them.
			criteria.addWhereEquals(relTable.columnBackgroundColorId, getOid());
			countusersBackgroundColor = relTable.countWithCriteria(criteria);
		}
		return countusersBackgroundColor.intValue();		
	}
	
	public ArrayList<User> getUsersBackgroundColorWithoutFetch() {
		// No query; returns null until loaded or set.
		return getValueAsArray(thisTable.usersBackgroundColorRelationship);
	}	

	public ArrayList<User> retrieveUsersBackgroundColor() {
		// Fresh query each call; the result is not kept on the entity.
		return UserTable.getCurrent().findWithColumn(UserTable.getCurrent().columnBackgroundColorId, getOid());
	}

	public ArrayList<User> usersBackgroundColorWithoutFetch() {
		// Same result as getUsersBackgroundColorWithoutFetch.
		return getValueAsArray(thisTable.usersBackgroundColorRelationship);
	}

	// usersFontColor

	@SuppressWarnings("unchecked")
	public void setUsersFontColor(ArrayList<User> values) {
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("usersFontColor", values);
		}
		setValue(thisTable.usersFontColorRelationship, values);
	}

	@SuppressWarnings("unchecked")
	public void addUserFontColor(User element) {
		ArrayList<User> values = (ArrayList<User>) getValueAsArray(thisTable.usersFontColorRelationship);
		if (values == null) {
			values = new ArrayList<User>();
			// Stored before the add, so the element lands in the entity's own list.
			setValue(thisTable.usersFontColorRelationship, values);
		}
		values.add(element);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("usersFontColor", values);
		}
	}

	public void removeUserFontColor(User element) {
		ArrayList<User> values = getValueAsArray(thisTable.usersFontColorRelationship);
		if (values != null) {
			values.remove(element);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("usersFontColor", values);
			}
		}
	}

	public ArrayList<User> getUsersFontColor() {
		ArrayList<User> values = getValueAsArray(thisTable.usersFontColorRelationship);
		if (values == null) {
			// Lazy load of users whose font color column points here; the fetched list replaces
			// the null slot so later calls skip the query.
			if (getOid() != null) {
				boolean oldValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				values = retrieveUsersFontColor();
				setValue(thisTable.usersFontColorRelationship, values);
				checkRelationshipFieldChanges = oldValue;
			} else {
				values = new ArrayList<User>();
			}
		}
		return values;
	}
	
	public int getUsersFontColorCount() {
		if (countusersFontColor == null) {
			UserTable relTable = UserTable.getCurrent();
			Criteria criteria = new Criteria(relTable);
			// Counts users by columnFontColorId and caches the result in countusersFontColor.
			criteria.addWhereEquals(relTable.columnFontColorId, getOid());
			countusersFontColor = relTable.countWithCriteria(criteria);
		}
		return countusersFontColor.intValue();		
	}
	
	public ArrayList<User> getUsersFontColorWithoutFetch() {
		return getValueAsArray(thisTable.usersFontColorRelationship);
	}	

	public ArrayList<User> retrieveUsersFontColor() {
		// Uncached query on columnFontColorId.
		return UserTable.getCurrent().findWithColumn(UserTable.getCurrent().columnFontColorId, getOid());
	}

	public ArrayList<User> usersFontColorWithoutFetch() {
		return getValueAsArray(thisTable.usersFontColorRelationship);
	}

	// usersTitleColor

	@SuppressWarnings("unchecked")
	public void setUsersTitleColor(ArrayList<User> values) {
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("usersTitleColor", values);
		}
		setValue(thisTable.usersTitleColorRelationship, values);
	}

	@SuppressWarnings("unchecked")
	public void addUserTitleColor(User element) {
		ArrayList<User> values = (ArrayList<User>) getValueAsArray(thisTable.usersTitleColorRelationship);
		if (values == null) {
			values = new ArrayList<User>();
			// Stored before the add, so the element lands in the entity's own list.
			setValue(thisTable.usersTitleColorRelationship, values);
		}
		values.add(element);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("usersTitleColor", values);
		}
	}

	public void removeUserTitleColor(User element) {
		ArrayList<User> values = getValueAsArray(thisTable.usersTitleColorRelationship);
		if (values != null) {
			values.remove(element);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("usersTitleColor", values);
			}
		}
	}

	public ArrayList<User> getUsersTitleColor() {
		ArrayList<User> values = getValueAsArray(thisTable.usersTitleColorRelationship);
		if (values == null) {
			// Lazy load of users whose title color column points here, stored with change tracking
			// paused.
			if (getOid() != null) {
				boolean oldValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				values = retrieveUsersTitleColor();
				setValue(thisTable.usersTitleColorRelationship, values);
				checkRelationshipFieldChanges = oldValue;
			} else {
				values = new ArrayList<User>();
			}
		}
		return values;
	}
	
	public int getUsersTitleColorCount() {
		if (countusersTitleColor == null) {
			UserTable relTable = UserTable.getCurrent();
			Criteria criteria = new Criteria(relTable);
			// Counts users by columnTitleColorId, cached once in countusersTitleColor.
			criteria.addWhereEquals(relTable.columnTitleColorId, getOid());
			countusersTitleColor = relTable.countWithCriteria(criteria);
		}
		return countusersTitleColor.intValue();		
	}
	
	public ArrayList<User> getUsersTitleColorWithoutFetch() {
		return getValueAsArray(thisTable.usersTitleColorRelationship);
	}	

	public ArrayList<User> retrieveUsersTitleColor() {
		// Uncached query on columnTitleColorId.
		return UserTable.getCurrent().findWithColumn(UserTable.getCurrent().columnTitleColorId, getOid());
	}

	public ArrayList<User> usersTitleColorWithoutFetch() {
		return getValueAsArray(thisTable.usersTitleColorRelationship);
	}

	// usersUnderlineColor

	@SuppressWarnings("unchecked")
	public void setUsersUnderlineColor(ArrayList<User> values) {
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("usersUnderlineColor", values);
		}
		setValue(thisTable.usersUnderlineColorRelationship, values);
	}

	@SuppressWarnings("unchecked")
	public void addUserUnderlineColor(User element) {
		ArrayList<User> values = (ArrayList<User>) getValueAsArray(thisTable.usersUnderlineColorRelationship);
		if (values == null) {
			values = new ArrayList<User>();
			// Stored before the add, so the element lands in the entity's own list.
			setValue(thisTable.usersUnderlineColorRelationship, values);
		}
		values.add(element);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("usersUnderlineColor", values);
		}
	}

	public void removeUserUnderlineColor(User element) {
		ArrayList<User> values = getValueAsArray(thisTable.usersUnderlineColorRelationship);
		if (values != null) {
			values.remove(element);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("usersUnderlineColor", values);
			}
		}
	}

	public ArrayList<User> getUsersUnderlineColor() {
		ArrayList<User> values = getValueAsArray(thisTable.usersUnderlineColorRelationship);
		if (values == null) {
			// Lazy load of users whose underline color column points here.
			if (getOid() != null) {
				boolean oldValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				values = retrieveUsersUnderlineColor();
				setValue(thisTable.usersUnderlineColorRelationship, values);
				checkRelationshipFieldChanges = oldValue;
			} else {
				values = new ArrayList<User>();
			}
		}
		return values;
	}
	
	public int getUsersUnderlineColorCount() {
		if (countusersUnderlineColor == null) {
			UserTable relTable = UserTable.getCurrent();
			Criteria criteria = new Criteria(relTable);
			// Counts users by columnUnderlineColorId, cached once in countusersUnderlineColor.
			criteria.addWhereEquals(relTable.columnUnderlineColorId, getOid());
			countusersUnderlineColor = relTable.countWithCriteria(criteria);
		}
		return countusersUnderlineColor.intValue();		
	}
	
	public ArrayList<User> getUsersUnderlineColorWithoutFetch() {
		return getValueAsArray(thisTable.usersUnderlineColorRelationship);
	}	

	public ArrayList<User> retrieveUsersUnderlineColor() {
		// Uncached query on columnUnderlineColorId.
		return UserTable.getCurrent().findWithColumn(UserTable.getCurrent().columnUnderlineColorId, getOid());
	}

	public ArrayList<User> usersUnderlineColorWithoutFetch() {
		return getValueAsArray(thisTable.usersUnderlineColorRelationship);
	}

	// lawPageUnderlines

	@SuppressWarnings("unchecked")
	public void setLawPageUnderlines(ArrayList<LawPageUnderline> values) {
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("lawPageUnderlines", values);
		}
		setValue(thisTable.lawPageUnderlinesRelationship, values);
	}

	@SuppressWarnings("unchecked")
	public void addLawPageUnderline(LawPageUnderline element) {
		ArrayList<LawPageUnderline> values = (ArrayList<LawPageUnderline>) getValueAsArray(thisTable.lawPageUnderlinesRelationship);
		if (values == null) {
			values = new ArrayList<LawPageUnderline>();
			// Stored before the add; existing underlines in the database are not fetched here.
			setValue(thisTable.lawPageUnderlinesRelationship, values);
		}
		values.add(element);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("lawPageUnderlines", values);
		}
	}

	@SuppressWarnings("unchecked")
	public void removeLawPageUnderline(LawPageUnderline element) {
		ArrayList<LawPageUnderline> values = (ArrayList<LawPageUnderline>) getValueAsArray(thisTable.lawPageUnderlinesRelationship);
		if (values != null) {
			values.remove(element);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("lawPageUnderlines", values);
			}
		}
	}

	@SuppressWarnings("unchecked")
	public ArrayList<LawPageUnderline> getLawPageUnderlines() {
		ArrayList<LawPageUnderline> values = (ArrayList<LawPageUnderline>) getValueAsArray(thisTable.lawPageUnderlinesRelationship);
		if (values == null) {
			// Lazy load of law page underlines whose columnColorId holds this oid; an unsaved row
			// gets an unstored empty list.
			if (getOid() != null) {
				boolean oldValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				values = retrieveLawPageUnderlines();
				setValue(thisTable.lawPageUnderlinesRelationship, values);
				checkRelationshipFieldChanges = oldValue;
			} else {
				values = new ArrayList<LawPageUnderline>();
			}
		}
		return values;
	}
	
	public int getLawPageUnderlinesCount() {
		if (countlawPageUnderlines == null) {
			LawPageUnderlineTable relTable = LawPageUnderlineTable.getCurrent();
			Criteria criteria = new Criteria(relTable);
			// LawPageUnderlineTable links by columnColorId, not by a column named after this
			// entity.
			criteria.addWhereEquals(relTable.columnColorId, getOid());
			countlawPageUnderlines = relTable.countWithCriteria(criteria);
		}
		return countlawPageUnderlines.intValue();		
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<LawPageUnderline> getLawPageUnderlinesWithoutFetch() {
		return (ArrayList<LawPageUnderline>) getValueAsArray(thisTable.lawPageUnderlinesRelationship);
	}	

	public ArrayList<LawPageUnderline> retrieveLawPageUnderlines() {
		// Uncached query; it matches the column used by getLawPageUnderlinesCount, so both see the
		// same rows.
		return LawPageUnderlineTable.getCurrent().findWithColumn(LawPageUnderlineTable.getCurrent().columnColorId, getOid());
	}

	@SuppressWarnings("unchecked")
	public ArrayList<LawPageUnderline> lawPageUnderlinesWithoutFetch() {
		return (ArrayList<LawPageUnderline>) getValueAsArray(thisTable.lawPageUnderlinesRelationship);
	}

	// colorEntityTypes

	@SuppressWarnings("unchecked")
	public void setColorEntityTypes(ArrayList<ColorEntityType> values) {
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("colorEntityTypes", values);
		}
		setValue(thisTable.colorEntityTypesRelationship, values);
	}

	@SuppressWarnings("unchecked")
	public void addColorEntityType(ColorEntityType element) {
		ArrayList<ColorEntityType> values = (ArrayList<ColorEntityType>) getValueAsArray(thisTable.colorEntityTypesRelationship);
		if (values == null) {
			values = new ArrayList<ColorEntityType>();
			// Stored before the add, so the element lands in the entity's own list.
			setValue(thisTable.colorEntityTypesRelationship, values);
		}
		values.add(element);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("colorEntityTypes", values);
		}
	}

	public void removeColorEntityType(ColorEntityType element) {
		ArrayList<ColorEntityType> values = getValueAsArray(thisTable.colorEntityTypesRelationship);
		if (values != null) {
			values.remove(element);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("colorEntityTypes", values);
			}
		}
	}

	public ArrayList<ColorEntityType> getColorEntityTypes() {
		ArrayList<ColorEntityType> values = getValueAsArray(thisTable.colorEntityTypesRelationship);
		if (values == null) {
			// Lazy load of the color entity types that name this row as their default.
			if (getOid() != null) {
				boolean oldValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				values = retrieveColorEntityTypes();
				setValue(thisTable.colorEntityTypesRelationship, values);
				checkRelationshipFieldChanges = oldValue;
			} else {
				values = new ArrayList<ColorEntityType>();
			}
		}
		return values;
	}
	
	public int getColorEntityTypesCount() {
		if (countcolorEntityTypes == null) {
			ColorEntityTypeTable relTable = ColorEntityTypeTable.getCurrent();
			Criteria criteria = new Criteria(relTable);
			// Counts by columnDefaultColorEntityId, which links types to their default color. This
			// is a separate link from the join rows counted by
			// getColorEntityColorEntityTypesCount.
			criteria.addWhereEquals(relTable.columnDefaultColorEntityId, getOid());
			countcolorEntityTypes = relTable.countWithCriteria(criteria);
		}
		return countcolorEntityTypes.intValue();		
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<ColorEntityType> getColorEntityTypesWithoutFetch() {
		return (ArrayList<ColorEntityType>) getValueAsArray(thisTable.colorEntityTypesRelationship);
	}	

	public ArrayList<ColorEntityType> retrieveColorEntityTypes() {
		// Uncached query on the same default column.
		return ColorEntityTypeTable.getCurrent().findWithColumn(ColorEntityTypeTable.getCurrent().columnDefaultColorEntityId, getOid());
	}

	public ArrayList<ColorEntityType> colorEntityTypesWithoutFetch() {
		return getValueAsArray(thisTable.colorEntityTypesRelationship);
	}

	/**
	 * Parcelable entry point: Android calls this creator to rebuild ColorEntity objects, and
	 * arrays of them, from a Parcel.
	 */
	public static final Parcelable.Creator<ColorEntity> CREATOR = new Parcelable.Creator<ColorEntity>() {
		public ColorEntity createFromParcel(Parcel in) {
			// The object is built with the default constructor, so it starts bound to the current
			// ColorEntityTable before readFromParcel fills its values.
			ColorEntity obj = new ColorEntity();
			obj.readFromParcel(in);
			return obj;
		}

		public ColorEntity[] newArray(int size) {
			// Returns an array of the requested size whose slots are all null; Android fills them.
			return new ColorEntity[size];
		}
	};

}
