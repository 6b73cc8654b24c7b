/*
 * Callback contract with one success method and one failure method.
 */
package com.ralbevik.lite.configuracion;

public interface IComprasRestauradas
{
	void OnComprasRestauradasOK();
	void OnComprasRestauradasFailed();
}
