/*
 * Static launchers for the law viewer activity and the note and underline detail dialogs.
 */
package com.ralbevik.lite.util;

import android.content.Context;
import android.content.Intent;

import com.ralbevik.lite.IOnDialogListener;
import com.ralbevik.lite.leyes.LeyesAsociarAsuntoNotaDetalleDialog;
import com.ralbevik.lite.leyes.LeyesNotaSubrayadoDetalleDialog;
import com.ralbevik.lite.leyes.LeyesViewerActivity;
import com.ralbevik.lite.model.LawPage;
import com.ralbevik.lite.model.LawPageBookmark;
import com.ralbevik.lite.model.LawPageUnderline;

public class LaunchUtils 
{
	/**
	 * Opens the viewer at the bookmark's law page, which the activity receives in the LAW_PAGE_ID
	 * extra.
	 */
	public static void launchVerMarcador (Context ctx, LawPageBookmark marcador)
	{
		Intent i = new Intent(ctx, LeyesViewerActivity.class);
		i.putExtra("LAW_PAGE_ID", marcador.getLawPageId());
		ctx.startActivity(i);
	}
	
	public static void openSubrayadoDetalleDialog(Context ctx, boolean bViewMode, LawPageUnderline nota, IOnDialogListener onDialogListener) 
	{
	    final LeyesNotaSubrayadoDetalleDialog subDialog = new LeyesNotaSubrayadoDetalleDialog(ctx, bViewMode, nota, onDialogListener);
	    subDialog.show();
	}
	
	/**
	 * Picks the dialog by item type: an underline opens its detail dialog in view mode, and a link
	 * note opens the note dialog with the law page oid, or null when the note has no page. Any
	 * other type opens nothing.
	 */
	public static void launchVerNotaDeLey (Context ctx, AsuntosNotaLeyItem nota, IOnDialogListener listener)
	{
		if (nota.getType().equals(AsuntosNotaLeyItem.AsuntosNotaLeyItemType.ANLIT_SUBRAYADO))
		{
			//si es un subrayado, abro el dialogo del subrayado
			LaunchUtils.openSubrayadoDetalleDialog(ctx, true, nota.getLawPageUnderline(), listener);
		}
		else
		if (nota.getType().equals(AsuntosNotaLeyItem.AsuntosNotaLeyItemType.ANLIT_NOTA_DE_VINCULO))
		{
			//si es una nota, abro el dialogo de la nota
			LawPage lp = nota.getLawPage();
			new LeyesAsociarAsuntoNotaDetalleDialog(ctx,
					true,
					lp != null ? lp.getOid() : null,
					nota.getMatterLawPageNote(),
					null,
					listener).show();
		}
	}

}
