/*
 * Empty subclass; all behaviour comes from BaseLegalFormFamilyLegalForm.
 */
package com.ralbevik.lite.model;

public class LegalFormFamilyLegalForm extends BaseLegalFormFamilyLegalForm {

}
