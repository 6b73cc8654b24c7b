/*
 * Empty subclass; all fields and behaviour come from BaseLegalForm.
 */
package com.ralbevik.lite.model;

public class LegalForm extends BaseLegalForm {

}
