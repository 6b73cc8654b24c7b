/*
 * Value object that PushService passes to listeners and that can be written into a Parcel and
 * rebuilt. All fields are set once through the constructor. writeToParcel and the private Parcel
 * constructor must keep the same field order, because a Parcel returns values by position. CREATOR
 * is the hook Android uses to rebuild it.
 */
package com.zenmeren.push;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A received push notification: the standard GCM fields as strings and the app's own fields
 * (camposPersonalizados) in a Bundle. Parcelable so it can travel in an intent.
 */
public class PushMessage implements Parcelable {

	/**
	 * Kinds of message and group actions. getString is the code the server sends in the type and
	 * group action fields; getInt is the value stored in the database.
	 */
	public enum MESSAGE_TYPE {
		/**
		 * The int values are what the database holds, so renumbering a constant changes the
		 * meaning of rows already stored.
		 */
		ACK("A", 0),
		MESSAGE("M", 1),
		GROUP("G", 2),
		STATUS_ADD_USER("AU", 3),
		STATUS_DELETE_GROUP("DG", 4);

		private final String code;
		private final int value;

		private MESSAGE_TYPE(String code, int value) {
			this.code = code;
			this.value = value;
		}

		public String getString() {
			return code;
		}

		public int getInt() {
			return value;
		}
	}

	/**
	 * ack and timestamp are parcelled but have no getter.
	 */
	private String ack;
	private String identifier;
	private String type;
	/**
	 * Kept as the string received; nothing here parses it.
	 */
	private String timestamp;
	private String message;
	private String username;
	private String groupAction;
	private String groupUserToAdd;
	private String groupID;
	/**
	 * May be null; writeBundle and readBundle carry a null bundle back as null.
	 */
	private Bundle camposPersonalizados;

	public PushMessage(String ack, String identifier, String type, String timestamp, String message, String username,
			String groupAction, String groupUserToAdd, String groupID, Bundle camposPersonalizados) {
		this.ack = ack;
		this.identifier = identifier;
		this.type = type;
		this.timestamp = timestamp;
		this.message = message;
		this.username = username;
		this.groupAction = groupAction;
		this.groupUserToAdd = groupUserToAdd;
		this.groupID = groupID;
		this.camposPersonalizados = camposPersonalizados;
	}

	private PushMessage(Parcel in) {
		// Reads in the writeToParcel order, nine strings and then the bundle; the class loader
		// lets the bundle unparcel its values.
		this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
				in.readString(), in.readString(), in.readString(), in.readBundle(PushMessage.class.getClassLoader()));
	}

	public String getType() {
		return type;
	}

	public String getIdentifier() {
		return identifier;
	}

	public String getGroupID() {
		return groupID;
	}

	public String getUsername() {
		return username;
	}

	public String getGroupUserToAdd() {
		return groupUserToAdd;
	}

	public String getGroupAction() {
		return groupAction;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * The app's own fields (L, U, V), each a String or null.
	 */
	public Bundle getCamposPersonalizados() {
		return camposPersonalizados;
	}

	@Override
	public int describeContents() {
		// 0 because no file descriptors are written.
		return 0;
	}

	/**
	 * Same order as the constructor that reads it back.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(ack);
		out.writeString(identifier);
		out.writeString(type);
		out.writeString(timestamp);
		out.writeString(message);
		out.writeString(username);
		out.writeString(groupAction);
		out.writeString(groupUserToAdd);
		out.writeString(groupID);
		// The bundle goes last, matching the constructor's final readBundle.
		out.writeBundle(camposPersonalizados);
	}

	public static final Creator<PushMessage> CREATOR = new Creator<PushMessage>() {

		@Override
		public PushMessage createFromParcel(Parcel in) {
			return new PushMessage(in);
		}

		@Override
		public PushMessage[] newArray(int size) {
			// Array form required by Parcelable.Creator; its elements start as null.
			return new PushMessage[size];
		}
	};
}
