/*
 * Holds the constant strings the app uses for analytics: screen names, event categories, and event
 * names for the purchase and share categories. Callers use these values by reference, so changing
 * a value changes the string every caller gets, while renaming a constant changes only the Java
 * code.
 */
package com.ralbevik.lite.analytics;

public class AppAnalyticsConstants {
	
	//1- PANTALLAS
	public static final String GA_CODE ="UA-00000000-0";
	
	/**
	 * Each screen value is its constant name with GA_SCREEN_ removed; for example,
	 * GA_SCREEN_SPLASH gives "SPLASH". The blank lines group the screens by app flow.
	 */
	public static final String	GA_SCREEN_SPLASH = "SPLASH";
	public static final String	GA_SCREEN_DESCARGAR_DATOS = "DESCARGAR_DATOS";
	
	public static final String	GA_SCREEN_SELECCIONAR_PAIS = "SELECCIONAR_PAIS";
	public static final String	GA_SCREEN_NOTA_LEGAL = "NOTA_LEGAL";
	
	/**
	 * Screens for login or registration, promotional code and the steps of the advanced
	 * subscription.
	 */
	public static final String	GA_SCREEN_LOGIN_REGISTER = "LOGIN_REGISTER";
	public static final String	GA_SCREEN_CODIGO_PROMOCIONAL = "CODIGO_PROMOCIONAL";
	public static final String	GA_SCREEN_SUSCRIPCION_AVANZADO = "SUSCRIPCION_AVANZADO";
	public static final String	GA_SCREEN_SUSCRIPCION_ULTIMO_PASO = "SUSCRIPCION_ULTIMO_PASO";
	public static final String	GA_SCREEN_POR_QUE_REGISTRAR = "POR_QUE_REGISTRAR";
	
	/**
	 * Screens for the user's own laws list, its bookmarks, and adding laws to that list, including
	 * through the advanced search.
	 */
	public static final String	GA_SCREEN_MIS_LEYES = "MIS_LEYES";
	public static final String	GA_SCREEN_MIS_LEYES_MARCADORES = "MIS_LEYES_MARCADORES";
	public static final String	GA_SCREEN_ANYADIR_A_MIS_LEYES = "ANYADIR_A_MIS_LEYES";
	public static final String	GA_SCREEN_ANYADIR_A_MIS_LEYES_BUSCADOR_AVANZADO = "ANYADIR_A_MIS_LEYES_BUSCADOR_AVANZADO";
	
	/**
	 * Screens for browsing, searching, indexing, viewing, annotating and buying laws, including
	 * linking a law to a matter.
	 */
	public static final String	GA_SCREEN_LEYES_MAIN = "LEYES_MAIN";
	public static final String	GA_SCREEN_LEY_BUSCAR = "LEY_BUSCAR";
	public static final String	GA_SCREEN_LEY_BUSCADOR_AVANZADO = "LEY_BUSCADOR_AVANZADO";
	public static final String	GA_SCREEN_LEY_INDICE = "LEY_INDICE";
	public static final String	GA_SCREEN_MULTILEY_INDICE = "MULTILEY_INDICE";
	public static final String	GA_SCREEN_LEY_BUSCADOR_AVANZADO_RESULTADO = "LEY_BUSCADOR_AVANZADO_RESULTADO";
	public static final String	GA_SCREEN_VISOR_LEYES = "VISOR_LEYES";
	public static final String	GA_SCREEN_LEY_ASOCIAR_ASUNTO = "LEY_ASOCIAR_ASUNTO";
	public static final String	GA_SCREEN_LEY_ASOCIAR_ASUNTO_NOTA = "LEY_ASOCIAR_ASUNTO_NOTA";
	public static final String	GA_SCREEN_LEY_ASOCIAR_ASUNTO_CONFIRMAR = "LEY_ASOCIAR_ASUNTO_CONFIRMAR";
	public static final String	GA_SCREEN_NOTAS_LEY = "NOTAS_LEY";
	public static final String	GA_SCREEN_COMPRAR_LEY = "COMPRAR_LEY";
	
	/**
	 * Screens for the list of matters, creating a matter and a matter's detail.
	 */
	public static final String	GA_SCREEN_LISTA_ASUNTOS = "LISTA_ASUNTOS";
	public static final String	GA_SCREEN_CREAR_ASUNTO= "CREAR_ASUNTO";	
	public static final String	GA_SCREEN_DETALLE_ASUNTO= "DETALLE_ASUNTO";
	
	/**
	 * Screens for the three lists kept under one matter: notes, annotations and linked laws.
	 */
	public static final String	GA_SCREEN_LISTADO_NOTAS_ASUNTO= "LISTADO_NOTAS_ASUNTO";
	public static final String	GA_SCREEN_LISTADO_ANOTACIONES_ASUNTO= "LISTADO_ANOTACIONES_ASUNTO";
	public static final String	GA_SCREEN_LISTADO_LEYES_ASUNTO= "LISTADO_LEYES_ASUNTO";
	
	public static final String	GA_SCREEN_SUSCRIPCIONES = "SUSCRIPCIONES";
	public static final String	GA_SCREEN_RENOVAR_SUSCRIPCION = "RENOVAR_SUSCRIPCION";
	public static final String	GA_SCREEN_SUGERENCAS = "SUGERENCAS";
	
	/**
	 * Screens reached from the side menu, such as sponsorship, help and configuration.
	 */
	public static final String	GA_SCREEN_APADRINAMIENTO = "APADRINAMIENTO";
	public static final String	GA_SCREEN_AYUDA = "AYUDA";
	public static final String	GA_SCREEN_CONFIGURACION= "CONFIGURACION";
	public static final String	GA_SCREEN_CONFIGURACION_AVISO_LEGAL = "CONFIGURACION_AVISO_LEGAL";
	
	
	
	//2- CATEGORIAS
	public static final String	GA_CATEGORY_COMPRAS = "COMPRAS";
	
	//3- TIPOS EVENTOS PARA COMPRAS
	public static final String	GA_CATEGORY_COMPRAS_EVENT_COMPRA_LEY = "COMPRA_LEY";
	/**
	 * Event values drop both the prefix and the category; for example,
	 * GA_CATEGORY_COMPRAS_EVENT_COMPRA_SUSCRIPCION gives "COMPRA_SUSCRIPCION". These events go
	 * with the category "COMPRAS", and the RESTAURAR names keep restored purchases apart from new
	 * ones.
	 */
	public static final String	GA_CATEGORY_COMPRAS_EVENT_COMPRA_SUSCRIPCION = "COMPRA_SUSCRIPCION";
	public static final String	GA_CATEGORY_COMPRAS_EVENT_RESTAURAR_COMPRA_LEY = "RESTAURAR_COMPRA_LEY";
	public static final String	GA_CATEGORY_COMPRAS_EVENT_RESTAURAR_SUSCRIPCION = "RESTAURAR_SUSCRIPCION";
	
	
	//4-CATEGORIAS
	public static final String	GA_CATEGORY_COMPARTIR = "COMPARTIR";
		
	//5- TIPOS EVENTOS PARA COMPARTIR
	public static final String	GA_CATEGORY_COMPARTIR_EVENT_PAGINA_LEY = "PAGINA_LEY";
	/**
	 * Share events go with the category "COMPARTIR". The general RECOMENDAR_APP value and each
	 * channel-specific value are separate strings, so a recommendation by one channel can be told
	 * apart from the general one.
	 */
	public static final String	GA_CATEGORY_COMPARTIR_EVENT_RECOMENDAR_APP= "RECOMENDAR_APP";
	public static final String	GA_CATEGORY_COMPARTIR_EVENT_RECOMENDAR_APP_FACEBOOK= "RECOMENDAR_APP_FACEBOOK";
	public static final String	GA_CATEGORY_COMPARTIR_EVENT_RECOMENDAR_APP_EMAIL= "RECOMENDAR_APP_EMAIL";
	public static final String	GA_CATEGORY_COMPARTIR_EVENT_RECOMENDAR_APP_TWITTER= "RECOMENDAR_APP_TWITTER";
	
	
	//6- PREFERENCIAS ANDROID
	public static final String	GA_SCREEN_PREFERENCIAS_ANDROID = "PREFERENCIAS_ANDROID";
	
}
