// Stand-in for the platform SDK's feature-unlock request options: the package the unlock is asked for.
package com.platform.sdk.unlock;

public class UnlockRequestOptions {
    public String packageId;

    public UnlockRequestOptions withPackageId(String packageId) {
        this.packageId = packageId;
        return this;
    }
}
