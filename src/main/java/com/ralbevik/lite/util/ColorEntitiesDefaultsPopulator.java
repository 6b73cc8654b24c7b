/*
 * Rebuilds the default colour tables: it truncates the type, colour and colour-to-type link
 * tables, saves four colour types, then saves one ColorEntity per hex string in the four arrays
 * and links each to its type. populateEntities is the only public entry point and runs the two
 * steps in this order, because populateColorEntities reads the saved types back from hashTypes.
 */
package com.ralbevik.lite.util;

import com.ralbevik.lite.model.ColorEntity;
import com.ralbevik.lite.model.ColorEntityColorEntityType;
import com.ralbevik.lite.model.ColorEntityColorEntityTypeTable;
import com.ralbevik.lite.model.ColorEntityTable;
import com.ralbevik.lite.model.ColorEntityType;
import com.ralbevik.lite.model.ColorEntityTypeTable;

import java.util.HashMap;

public class ColorEntitiesDefaultsPopulator {
	
	/**
	 * Filled by populateColorEntitiesTypes with the four saved types keyed by their oid constants
	 * and read by populateColorEntities; cleared at the start of each run so objects from an
	 * earlier run are not reused.
	 */
	private static HashMap<Long, ColorEntityType> hashTypes = new HashMap<Long, ColorEntityType>();
	
	/**
	 * Each array lists #rrggbb strings for one type, and its length sets how many colours of that
	 * type are created: 8 underline, 4 background, 6 title and 6 text, so 24 ColorEntity rows in
	 * all.
	 */
	private static String [] coloresUnderline = {"#ff28b1","#ff0000","#ff7e28","#ffee28", "#95b71d", "#1db753", "#1daeb7", "#1d70b7"};
	private static String [] coloresBackground = {"#ffffff","#dbd4b5","#ceeff2","#444444"};
	private static String [] coloresTitle = {"#ff28b1","#ff2828","#935b1e", "#95b71d", "#1daeb7", "#1d70b7"};
	private static String [] coloresText = {"#ffffff","#dbd4b5","#ceeff2","#444444", "#1daeb7", "#1d70b7"};

	public static void populateEntities() {
		populateColorEntitiesTypes();
		
		populateColorEntities();
	}
	
	
	private static void populateColorEntitiesTypes() {
		hashTypes.clear();
		
		ColorEntityTypeTable.getCurrent().truncate();
		
		// Types get fixed oids from ColorEntityTypeTable constants, and hashTypes below is keyed
		// by the same constants.
		ColorEntityType cet = new ColorEntityType();
		cet.setOid(ColorEntityTypeTable.COLOR_ENTITY_TYPE_UNDERLINE);
		cet.setName("UnderlineColor");
		cet.save();
		
		ColorEntityType cet2 = new ColorEntityType();
		cet2.setOid(ColorEntityTypeTable.COLOR_ENTITY_TYPE_LAWTITLE);
		cet2.setName("LawTitleColor");
		cet2.save();
		
		ColorEntityType cet3 = new ColorEntityType();
		cet3.setOid(ColorEntityTypeTable.COLOR_ENTITY_TYPE_LAWTXT);
		cet3.setName("LawTextColor");
		cet3.save();
		
		ColorEntityType cet4 = new ColorEntityType();
		cet4.setOid(ColorEntityTypeTable.COLOR_ENTITY_TYPE_LAWBG);
		cet4.setName("LawBackgroundColor");
		cet4.save();
		

		hashTypes.put(ColorEntityTypeTable.COLOR_ENTITY_TYPE_UNDERLINE, cet);
		hashTypes.put(ColorEntityTypeTable.COLOR_ENTITY_TYPE_LAWTITLE, cet2);
		hashTypes.put(ColorEntityTypeTable.COLOR_ENTITY_TYPE_LAWTXT, cet3);
		hashTypes.put(ColorEntityTypeTable.COLOR_ENTITY_TYPE_LAWBG, cet4);
}

	
	private static void populateColorEntities() {
		// Both the colour table and the link table are truncated before any insert.
		ColorEntityTable.getCurrent().truncate();
		ColorEntityColorEntityTypeTable.getCurrent().truncate();
		for (int i = 0; i<coloresUnderline.length; i++) {
			// The colour is saved before its link row is built, since the link refers to the saved
			// ColorEntity; the same pattern repeats for each of the four arrays.
			ColorEntity ce = new ColorEntity();
			ce.setColor(coloresUnderline[i]);
			ce.save();
			
			ColorEntityColorEntityType cecet = new ColorEntityColorEntityType();
			cecet.setColorEntity(ce);
			cecet.setColorType(hashTypes.get(ColorEntityTypeTable.COLOR_ENTITY_TYPE_UNDERLINE));
			cecet.save();
		}
		for (int i = 0; i<coloresBackground.length; i++) {
			ColorEntity ce = new ColorEntity();
			ce.setColor(coloresBackground[i]);
			ce.save();
			
			ColorEntityColorEntityType cecet = new ColorEntityColorEntityType();
			cecet.setColorEntity(ce);
			cecet.setColorType(hashTypes.get(ColorEntityTypeTable.COLOR_ENTITY_TYPE_LAWBG));
			cecet.save();
		}
		for (int i = 0; i<coloresTitle.length; i++) {
			ColorEntity ce = new ColorEntity();
			ce.setColor(coloresTitle[i]);
			ce.save();
			
			ColorEntityColorEntityType cecet = new ColorEntityColorEntityType();
			cecet.setColorEntity(ce);
			cecet.setColorType(hashTypes.get(ColorEntityTypeTable.COLOR_ENTITY_TYPE_LAWTITLE));
			cecet.save();
		}
		for (int i = 0; i<coloresText.length; i++) {
			ColorEntity ce = new ColorEntity();
			ce.setColor(coloresText[i]);
			ce.save();
			
			ColorEntityColorEntityType cecet = new ColorEntityColorEntityType();
			cecet.setColorEntity(ce);
			cecet.setColorType(hashTypes.get(ColorEntityTypeTable.COLOR_ENTITY_TYPE_LAWTXT));
			cecet.save();
		}
}
	

}
