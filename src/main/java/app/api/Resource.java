/*
 * Pairs a status code with an optional value and message. Code 200 means success, -1 means
 * loading, and any other code is an error, so exactly one of the three checks holds for any code.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

public final class Resource<T> {
	public final int errorCode;
	public final T result;
	public final String message;

	public Resource(int errorCode, T result, String msg) {
		this.errorCode = errorCode;
		this.result = result;
		this.message = msg;
	}

	public final boolean isError() {
		// Example: 404 or 0 counts as an error, while -1 is loading and not an error.
		return errorCode != 200 && errorCode != -1;
	}

	public final boolean isLoading() {
		return errorCode == -1;
	}

	public final boolean isSuccess() {
		return errorCode == 200;
	}

	/**
	 * Status with no value; result is null.
	 */
	public Resource(int errorCode, String message) {
		this(errorCode, null, message);
	}

	@Override
	public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof Resource) {
				Resource other = (Resource) o;
				if (errorCode == other.errorCode && Intrinsics.areEqual(result, other.result) && Intrinsics
						.areEqual(message, other.message)) {
					return true;
				}

				return false;
			}

			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		int hash = errorCode * 31;
		Object value = result;
		hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
		String text = message;
		return hash + (text != null ? text.hashCode() : 0);
	}

	@Override
	public String toString() {
		return "Resource(errorCode=" + errorCode + ", result=" + result + ", msg=" + message + ")";
	}
}
