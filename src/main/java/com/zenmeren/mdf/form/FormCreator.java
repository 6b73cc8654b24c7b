/*
 * Declares an empty class with no fields or methods.
 */
package com.zenmeren.mdf.form;

public class FormCreator {
}
