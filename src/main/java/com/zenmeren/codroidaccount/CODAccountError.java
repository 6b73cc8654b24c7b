/*
 * Holds one account error as a type from the nested enum plus the message from the server. The
 * string constants are the result codes that the XML parser compares, ignoring case, to pick the
 * enum value. Codes that match none of them map to the generic error type.
 */
package com.zenmeren.codroidaccount;

public class CODAccountError {

	public enum CODAccountErrorType{
		CODAccountErrorTypeError,
		CODAccountErrorTypeUserAlreadyExists,
		CODAccountErrorTypeUserInvalid,
		CODAccountErrorTypePasswordInvalid,
		CODAccountErrorTypeErrorSendingEmail,
		CODAccountErrorTypeUserDeleted,
	}
	
	public static final String TYPE_ERROR = "ERROR";
	public static final String TYPE_USER_EXISTS = "USER_ALREADY_EXISTS";
	public static final String TYPE_USER_INVALID = "USER_INVALID";
	public static final String TYPE_PASS_INVALID = "PASSWORD_INVALID";
	public static final String TYPE_SEND_EMAIL = "RESULT_CODE_ERROR_SENDING_EMAIL";
	public static final String TYPE_USER_DELETED = "USER_DELETED";
	
	
	private CODAccountErrorType m_errorType;	
	private String m_sErrorMessage;
	
	/**
	 * Leaves the type and message null until the setters run; the parser builds one this way at
	 * document start and fills it only if the result code is not a success code.
	 */
	public CODAccountError() {
		super();
		
	}
	
	public CODAccountError(CODAccountErrorType type, String msg) {
		m_errorType = type;
		m_sErrorMessage = msg;
	}
	
	/**
	 * @return the errorType
	 */
	public CODAccountErrorType getErrorType() {
		return m_errorType;
	}
	
	/**
	 * @return the errorMessage
	 */
	public String getErrorMessage() {
		return m_sErrorMessage;
	}
	
	/**
	 * @param errorType the errorType to set
	 */
	public void setErrorType(CODAccountErrorType errorType) {
		this.m_errorType = errorType;
	}
	
	/**
	 * @param errorMessage the errorMessage to set
	 */
	public void setErrorMessage(String errorMessage) {
		this.m_sErrorMessage = errorMessage;
	}

	
}
