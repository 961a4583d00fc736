package com.velrelor.core;

import android.os.Bundle;

public interface DownloadCallback {
	void onResult(Bundle data);
}
