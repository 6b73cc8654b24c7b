/*
 * Keeps one matter-law-version row as values in the inherited valuesByColumn map, keyed by the
 * DatabaseColumn objects of the table handed to the superclass, and offers typed getters and
 * setters over them. The matter and law version foreign keys are each held twice: as an
 * MDFTableKey id in the column, and as a cached related object stored through getValue/setValue on
 * the table's relationship. Setting an id clears the cached object, and setting an object also
 * sets the id. getMatter and getLawVersion compare the two and fetch by primary key when they
 * disagree or nothing is cached. CREATOR rebuilds instances from a Parcel through readFromParcel.
 */
package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

public abstract class BaseMatterLawVersion extends BaseTableObject
{
	
	/**
	 * Each call builds an empty MatterLawVersion and lets readFromParcel fill its values.
	 */
	public static final Parcelable.Creator<MatterLawVersion> CREATOR = new Parcelable.Creator<MatterLawVersion>()
	{
		@Override
		public MatterLawVersion createFromParcel(Parcel inBase)
		{
			MatterLawVersion out = new MatterLawVersion();
			out.readFromParcel(inBase);
			return out;
		}

		@Override
		public MatterLawVersion[] newArray(final int size)
		{
			return new MatterLawVersion[size];
		}
	};
	
	
	/**
	 * Reference to matterLawVersion table, for avoid cast operation in each instruction
	 */
	private BaseMatterLawVersionTable thisTable;

	
	
	public BaseMatterLawVersion()
	{
		super(MatterLawVersionTable.getCurrent());

		// Read only after the super call, which is what receives the table; the cast throws
		// ClassCastException if that table is not a BaseMatterLawVersionTable.
		thisTable = (BaseMatterLawVersionTable)this.table;
	}
	
	
	
	
	public Long getOid() 
	{
		// The oid is stored wrapped in an MDFTableKey; a missing or null entry gives null,
		// otherwise the key's value is unwrapped as a Long.
		MDFTableKey out = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
		if ( out == null )
			return null;
		else
			return (Long)out.getValue();
	}
				
	public MDFTableKey getOidAsMDFTableKey() 
	{
		return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
	}
				
	public void setOid(Long anOid)
	{
		
		
		// A null id stores null instead of a key; otherwise the key is tagged with this table,
		// while the foreign-key setters tag theirs with the referenced table.
		valuesByColumn.put(thisTable.columnOid, ((anOid == null)?null:new MDFTableKey(anOid, thisTable)));

	}
	
	public void setOidWithMDFTableKey(MDFTableKey anOid)
	{
		
		
		
		valuesByColumn.put(thisTable.columnOid, anOid);

	}

	
	
	public Long getMatterId() 
	{
		MDFTableKey out = (MDFTableKey)valuesByColumn.get(thisTable.columnMatterId);
		// With no stored id this falls back to the oid of the cached Matter, so an assigned but
		// unsaved Matter supplies its id once it gets one; both missing gives null.
		if ( out == null )
		{
			Matter associatedMatter = (Matter) getValue(thisTable.matterRelationship);
			if ( associatedMatter == null )
				return null;
			else
				return associatedMatter.getOid();
		}
		else
			return (Long)out.getValue();
			
	}
				
	public MDFTableKey getMatterIdAsMDFTableKey() 
	{
		return (MDFTableKey)valuesByColumn.get(thisTable.columnMatterId);
	}
				
	public void setMatterId(Long aMatterId)
	{
		
		
		valuesByColumn.put(thisTable.columnMatterId, ((aMatterId == null)?null:new MDFTableKey(aMatterId, MatterTable.getCurrent())));
		// Clears the cached Matter so getMatter cannot return the object for the previous id; the
		// next getMatter fetches by the new id.
		setValue(thisTable.matterRelationship, null);
	}
	
	public void setMatterIdWithMDFTableKey(MDFTableKey aMatterId)
	{
		
		
		
		valuesByColumn.put(thisTable.columnMatterId, aMatterId);
		setValue(thisTable.matterRelationship, null);
	}

	
	
	public Long getLawVersionId() 
	{
		MDFTableKey out = (MDFTableKey)valuesByColumn.get(thisTable.columnLawVersionId);
		if ( out == null )
		{
			LawVersion associatedLawVersion = (LawVersion) getValue(thisTable.lawVersionRelationship);
			if ( associatedLawVersion == null )
				return null;
			else
				return associatedLawVersion.getOid();
		}
		else
			return (Long)out.getValue();
			
	}
				
	public MDFTableKey getLawVersionIdAsMDFTableKey() 
	{
		return (MDFTableKey)valuesByColumn.get(thisTable.columnLawVersionId);
	}
				
	public void setLawVersionId(Long aLawVersionId)
	{
		
		
		valuesByColumn.put(thisTable.columnLawVersionId, ((aLawVersionId == null)?null:new MDFTableKey(aLawVersionId, LawVersionTable.getCurrent())));
		// Same cache reset as setMatterId, for the law version relationship.
		setValue(thisTable.lawVersionRelationship, null);
	}
	
	public void setLawVersionIdWithMDFTableKey(MDFTableKey aLawVersionId)
	{
		
		
		
		valuesByColumn.put(thisTable.columnLawVersionId, aLawVersionId);
		setValue(thisTable.lawVersionRelationship, null);
	}

	
	
	public String getStatus() 
	{
		// These casts assume the map holds exactly the declared type; a value of another type
		// stored under the column throws ClassCastException here.
		return (String)valuesByColumn.get(thisTable.columnStatus);
	}
				
	
			
	public void setStatus(String aStatus)
	{
		
		
		
		valuesByColumn.put(thisTable.columnStatus, aStatus);

	}

	
	
	public Long getUseralta() 
	{
		return (Long)valuesByColumn.get(thisTable.columnUseralta);
	}
				
	
			
	public void setUseralta(Long aUseralta)
	{
		
		
		
		valuesByColumn.put(thisTable.columnUseralta, aUseralta);

	}

	
	
	public Long getUsermod() 
	{
		return (Long)valuesByColumn.get(thisTable.columnUsermod);
	}
				
	
			
	public void setUsermod(Long aUsermod)
	{
		
		
		
		valuesByColumn.put(thisTable.columnUsermod, aUsermod);

	}

	
	
	public Long getUserbaja() 
	{
		return (Long)valuesByColumn.get(thisTable.columnUserbaja);
	}
				
	
			
	public void setUserbaja(Long aUserbaja)
	{
		
		
		
		valuesByColumn.put(thisTable.columnUserbaja, aUserbaja);

	}

	
	
	public Long getFechaalta() 
	{
		return (Long)valuesByColumn.get(thisTable.columnFechaalta);
	}
				
	
			
	public void setFechaalta(Long aFechaalta)
	{
		
		
		
		valuesByColumn.put(thisTable.columnFechaalta, aFechaalta);

	}

	
	
	public Long getFechamod() 
	{
		return (Long)valuesByColumn.get(thisTable.columnFechamod);
	}
				
	
			
	public void setFechamod(Long aFechamod)
	{
		
		
		
		valuesByColumn.put(thisTable.columnFechamod, aFechamod);

	}

	
	
	public Long getFechabaja() 
	{
		return (Long)valuesByColumn.get(thisTable.columnFechabaja);
	}
				
	
			
	public void setFechabaja(Long aFechabaja)
	{
		
		
		
		valuesByColumn.put(thisTable.columnFechabaja, aFechabaja);

	}

	
	
	public Integer getSinVersion() 
	{
		return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
	}
				
	
			
	public void setSinVersion(Integer aSinVersion)
	{
		
		
		
		valuesByColumn.put(thisTable.columnSinVersion, aSinVersion);

	}

	

	public void setMatter(Matter aMatter)
	{
		// Sets the id first, which clears the cached relationship, and stores the object last;
		// reversing these steps would leave the relationship empty.
		if ( aMatter == null )
			setMatterId(null);
		else
			setMatterId(aMatter.getOid());			

		// When change tracking is on, the assignment is also recorded under the relationship name,
		// null included.
		if ( checkRelationshipFieldChanges )
			this.addChangedRelationshipField("matter", aMatter);

		
		setValue(thisTable.matterRelationship, aMatter);
	}

	public Matter getMatter()
	{
		Matter out = null;
		Matter associatedValue = (Matter)getValue(thisTable.matterRelationship);
		// This comes from getMatterId, so when the column is empty it equals the cached object's
		// own oid and the cache is kept.
		Long aRelatedPk = getMatterId();

		if ( associatedValue != null )
		{
			// Null-safe match: the cached object is kept only when its oid equals the stored id,
			// two nulls counting as equal. Example: a cached Matter with oid 5 and a stored id of
			// 7 drops the cache, and Matter 7 is fetched below.
			if ( associatedValue.getOid() == null ? aRelatedPk == null : associatedValue.getOid().equals(aRelatedPk) )
			{
				out = associatedValue;
			}
			else
			{
				// Reset, because related PK has changed
				setValue(thisTable.matterRelationship, null);
				associatedValue = null;
			}
		}


		if ( associatedValue == null )
		{
			if ( aRelatedPk != null )
			{
				out = (Matter)MatterTable.getCurrent().findOneByPk(aRelatedPk);
				// The fetch result is cached even when it is null, so a missing row is looked up
				// again on every call while the id stays set.
				setValue(thisTable.matterRelationship, (BaseTableObject)out);
			}
		}

		
		return out;
	}

	public Matter getMatterWithoutFetch()
	{
		// Returns only the cached object, without checking it against the stored id and without
		// touching the database.
		Matter out = (Matter)getValue(thisTable.matterRelationship);
		return out;
	}
	

	
	public void setLawVersion(LawVersion aLawVersion)
	{
		if ( aLawVersion == null )
			setLawVersionId(null);
		else
			setLawVersionId(aLawVersion.getOid());			

		if ( checkRelationshipFieldChanges )
			this.addChangedRelationshipField("lawVersion", aLawVersion);

		
		setValue(thisTable.lawVersionRelationship, aLawVersion);
	}

	/**
	 * Same cache check and fetch as getMatter, using the law version id and LawVersionTable.
	 */
	public LawVersion getLawVersion()
	{
		LawVersion out = null;
		LawVersion associatedValue = (LawVersion)getValue(thisTable.lawVersionRelationship);
		Long aRelatedPk = getLawVersionId();

		if ( associatedValue != null )
		{
			if ( associatedValue.getOid() == null ? aRelatedPk == null : associatedValue.getOid().equals(aRelatedPk) )
			{
				out = associatedValue;
			}
			else
			{
				// Reset, because related PK has changed
				setValue(thisTable.lawVersionRelationship, null);
				associatedValue = null;
			}
		}


		if ( associatedValue == null )
		{
			if ( aRelatedPk != null )
			{
				out = (LawVersion)LawVersionTable.getCurrent().findOneByPk(aRelatedPk);
				setValue(thisTable.lawVersionRelationship, (BaseTableObject)out);
			}
		}

		
		return out;
	}

	public LawVersion getLawVersionWithoutFetch()
	{
		LawVersion out = (LawVersion)getValue(thisTable.lawVersionRelationship);
		return out;
	}
	
		
}//end class
