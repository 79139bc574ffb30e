// A stand-in for com.huawei.hmf.tasks.OnFailureListener (Huawei Mobile Services task API), which the
// registry (Maven Central) doesn't serve.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
