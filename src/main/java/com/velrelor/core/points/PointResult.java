package com.velrelor.core.points;

/**
 * Outcome of a points operation: a success, or a failure of one kind with its message.
 */
public final class PointResult {
	public static final int SUCCESS = 0;
	public static final int ALREADY_OWNED = 1;
	public static final int POINT_SHORTAGE = 2;
	public static final int SYNC_FAILED = 3;

	private final int code;
	private final String errorMessage;

	public PointResult(int code, String errorMessage) {
		this.code = code;
		this.errorMessage = errorMessage;
	}

	public boolean isSuccess() {
		return code == SUCCESS;
	}

	public boolean isAlreadyOwned() {
		return code == ALREADY_OWNED;
	}

	public boolean isPointShortage() {
		return code == POINT_SHORTAGE;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
}
