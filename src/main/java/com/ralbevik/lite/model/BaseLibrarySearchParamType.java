package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

/**
 * Row object for the library_search_param_type table. Every property lives in valuesByColumn,
 * keyed by the DatabaseColumn objects of thisTable, so getters and setters depend on the columns
 * that table builds in initColumns.
 */
public abstract class BaseLibrarySearchParamType extends BaseTableObject
{

//region - Constructor
	public BaseLibrarySearchParamType()
	{
		super(LibrarySearchParamTypeTable.getCurrent());
		// The cast assumes the table given to super is a BaseLibrarySearchParamTypeTable. Any
		// other table makes the constructor throw ClassCastException. The typed reference is kept
		// so the columnX fields can be reached.
		this.thisTable = (BaseLibrarySearchParamTypeTable)table;
	}
//endregion

//region - Propiedades

	private BaseLibrarySearchParamTypeTable thisTable;

//region - oid
	/**
	 * Devuelve el valor actual de la propiedad 'oid'
	 *
	 * @return
	 */
	public Long getOid()
	{
		// The key is held as an MDFTableKey, not a bare Long, so an unset key comes back as null
		// instead of throwing.
		MDFTableKey tableKey = (MDFTableKey)valuesByColumn.get(this.thisTable.columnOid);
		return tableKey == null ? null: tableKey.getValue();
	}

	/**
	 * Devuelve el valor <MDFTableKey> actual de la propiedad 'oid'
	 *
     * @return
     */
	public MDFTableKey getOidAsMDFTableKey()
	{
		return (MDFTableKey)valuesByColumn.get(this.thisTable.columnOid);
	}

	/**
	 * Setea un nuevo valor para la propiedad 'oid'
	 *
	 * @param value
	 */
	public void setOid(Long value)
	{
        // Null stores null. Any other value is wrapped together with this table.
        valuesByColumn.put(this.thisTable.columnOid, value == null ? null : new MDFTableKey(value, this.thisTable));
	}

    /**
     * Setea un valor para la propiedad 'oid', indicando un objeto MDFTableKey
     *
     * @param value
     */
    public void setOidWithMDFTableKey(MDFTableKey value)
    {
        valuesByColumn.put(this.thisTable.columnOid, value);
    }
//endregion

//region - name
	/**
	 * Devuelve el valor actual de la propiedad 'name'
	 *
	 * @return
	 */
	public String getName()
	{
		return (String)valuesByColumn.get(this.thisTable.columnName);
	}

	/**
	 * Setea un nuevo valor para la propiedad 'name'
	 *
	 * @param value
	 */
	public void setName(String value)
	{
		valuesByColumn.put(this.thisTable.columnName, value);
	}
//endregion

//region - status
	/**
	 * Devuelve el valor actual de la propiedad 'status'
	 *
	 * @return
	 */
	public String getStatus()
	{
		return (String)valuesByColumn.get(this.thisTable.columnStatus);
	}

	/**
	 * Setea un nuevo valor para la propiedad 'status'
	 *
	 * @param value
	 */
	public void setStatus(String value)
	{
		valuesByColumn.put(this.thisTable.columnStatus, value);
	}
//endregion

//region - useralta
	/**
	 * Devuelve el valor actual de la propiedad 'useralta'
	 *
	 * @return
	 */
	public Long getUseralta()
	{
		// Each getter casts what is stored, so a value of another type under the same column
		// throws ClassCastException here.
		return (Long)valuesByColumn.get(this.thisTable.columnUseralta);
	}

	/**
	 * Setea un nuevo valor para la propiedad 'useralta'
	 *
	 * @param value
	 */
	public void setUseralta(Long value)
	{
		valuesByColumn.put(this.thisTable.columnUseralta, value);
	}
//endregion

//region - usermod
	/**
	 * Devuelve el valor actual de la propiedad 'usermod'
	 *
	 * @return
	 */
	public Long getUsermod()
	{
		return (Long)valuesByColumn.get(this.thisTable.columnUsermod);
	}

	/**
	 * Setea un nuevo valor para la propiedad 'usermod'
	 *
	 * @param value
	 */
	public void setUsermod(Long value)
	{
		valuesByColumn.put(this.thisTable.columnUsermod, value);
	}
//endregion

//region - userbaja
	/**
	 * Devuelve el valor actual de la propiedad 'userbaja'
	 *
	 * @return
	 */
	public Long getUserbaja()
	{
		return (Long)valuesByColumn.get(this.thisTable.columnUserbaja);
	}

	/**
	 * Setea un nuevo valor para la propiedad 'userbaja'
	 *
	 * @param value
	 */
	public void setUserbaja(Long value)
	{
		valuesByColumn.put(this.thisTable.columnUserbaja, value);
	}
//endregion

//region - fechaalta
	/**
	 * Devuelve el valor actual de la propiedad 'fechaalta'
	 *
	 * @return
	 */
	public Long getFechaalta()
	{
		return (Long)valuesByColumn.get(this.thisTable.columnFechaalta);
	}

	/**
	 * Setea un nuevo valor para la propiedad 'fechaalta'
	 *
	 * @param value
	 */
	public void setFechaalta(Long value)
	{
		valuesByColumn.put(this.thisTable.columnFechaalta, value);
	}
//endregion

//region - fechamod
	/**
	 * Devuelve el valor actual de la propiedad 'fechamod'
	 *
	 * @return
	 */
	public Long getFechamod()
	{
		return (Long)valuesByColumn.get(this.thisTable.columnFechamod);
	}

	/**
	 * Setea un nuevo valor para la propiedad 'fechamod'
	 *
	 * @param value
	 */
	public void setFechamod(Long value)
	{
		valuesByColumn.put(this.thisTable.columnFechamod, value);
	}
//endregion

//region - fechabaja
	/**
	 * Devuelve el valor actual de la propiedad 'fechabaja'
	 *
	 * @return
	 */
	public Long getFechabaja()
	{
		return (Long)valuesByColumn.get(this.thisTable.columnFechabaja);
	}

	/**
	 * Setea un nuevo valor para la propiedad 'fechabaja'
	 *
	 * @param value
	 */
	public void setFechabaja(Long value)
	{
		valuesByColumn.put(this.thisTable.columnFechabaja, value);
	}
//endregion

//region - sinVersion
	/**
	 * Devuelve el valor actual de la propiedad 'sinVersion'
	 *
	 * @return
	 */
	public Integer getSinVersion()
	{
		return (Integer)valuesByColumn.get(this.thisTable.columnSinVersion);
	}

	/**
	 * Setea un nuevo valor para la propiedad 'sinVersion'
	 *
	 * @param value
	 */
	public void setSinVersion(Integer value)
	{
		valuesByColumn.put(this.thisTable.columnSinVersion, value);
	}
//endregion


//region - Relaciones

	public void setLibrarySearchParams(ArrayList<LibrarySearchParam> values)
	{
		// The change is recorded only while checkRelationshipFieldChanges is on. During the lazy
		// load in getLibrarySearchParams it is off, so loading is not taken for an edit.
		if (checkRelationshipFieldChanges)
		{
			addChangedRelationshipField("librarySearchParams", values);
		}

		setValue(this.thisTable.librarySearchParamsRelationship, values);
	}

	public void addLibrarySearchParam(LibrarySearchParam element)
	{
		ArrayList<LibrarySearchParam> values = getValueAsArray(this.thisTable.librarySearchParamsRelationship);
		// When nothing is loaded yet, a new empty list is stored without reading the database. The
		// list then holds only elements added here, not children already saved.
		if (values == null)
		{
			values = new ArrayList<LibrarySearchParam>();
			setValue(this.thisTable.librarySearchParamsRelationship, values);
		}

		values.add(element);

		// This runs after the add, so the tracked list includes the new element.
		if (checkRelationshipFieldChanges)
		{
			addChangedRelationshipField("librarySearchParams", values);
		}
	}

	public void removeLibrarySearchParam(LibrarySearchParam element)
	{
		ArrayList<LibrarySearchParam> values = getValueAsArray(this.thisTable.librarySearchParamsRelationship);
		// With nothing loaded this does nothing and records no change. ArrayList.remove drops only
		// the first element equal to the argument.
		if (values != null)
		{
			values.remove(element);

			if (checkRelationshipFieldChanges)
			{
				addChangedRelationshipField("librarySearchParams", values);
			}
		}
	}


	/**
	 * This is filled on the first call of getLibrarySearchParamsCount and never reset, so add and
	 * remove calls do not change it.
	 */
	private Integer countlibrarySearchParams;
	public ArrayList <LibrarySearchParam>	getLibrarySearchParams()
	{
		ArrayList<LibrarySearchParam> values = getValueAsArray(this.thisTable.librarySearchParamsRelationship);
		if (values == null)
		{
			// Only an object with an oid is fetched. The fetch runs with change tracking off, then
			// the previous setting is restored.
			if (getOid() != null)
			{
				boolean oldValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;

				values = retrieveLibrarySearchParams();
				setValue(this.thisTable.librarySearchParamsRelationship, values);

				checkRelationshipFieldChanges = oldValue;
			}
			else
			{
				// For an object without an oid, this empty list is returned but not stored, so
				// elements added to it are not kept. Use addLibrarySearchParam instead.
				values = new ArrayList<LibrarySearchParam>();
			}
		}

		return values;
	}
	
	public int getLibrarySearchParamsCount()
    {
        if(countlibrarySearchParams == null){

            LibrarySearchParamTable relTable = LibrarySearchParamTable.getCurrent();
            Criteria criteria = new Criteria(relTable);
            criteria.addWhereEquals(relTable.columnLibrarySearchParamTypeId,getOid());
            countlibrarySearchParams = relTable.countWithCriteria(criteria);
        }
        return countlibrarySearchParams;
    }

	/**
	 * Returns only what is already held, or null if the relationship was never loaded or set. No
	 * query runs.
	 */
	public ArrayList<LibrarySearchParam> getLibrarySearchParamsWithoutFetch()
	{
		return getValueAsArray(this.thisTable.librarySearchParamsRelationship);
	}

	public ArrayList<LibrarySearchParam> retrieveLibrarySearchParams()
	{
		// Queries the child table by its librarySearchParamTypeId column on every call. Nothing is
		// cached here.
		return LibrarySearchParamTable.getCurrent().findWithColumn(LibrarySearchParamTable.getCurrent().columnLibrarySearchParamTypeId,getOid());
	}

	public ArrayList<LibrarySearchParam> librarySearchParamsWithoutFetch()
	{
		return getValueAsArray(this.thisTable.librarySearchParamsRelationship);
	}

//endregion
	//endregion

//region - Parcelable
	public static final Parcelable.Creator<LibrarySearchParamType> CREATOR = new Parcelable.Creator<LibrarySearchParamType>()
	{
		public LibrarySearchParamType createFromParcel(Parcel in)
		{
			// Builds the concrete LibrarySearchParamType and fills it from the parcel.
			LibrarySearchParamType obj = new LibrarySearchParamType();
			obj.readFromParcel(in);
			return obj;
		}

		public LibrarySearchParamType[] newArray(int size)
		{
            return new LibrarySearchParamType[size];
		}
	};
//endregion

}
