// A stand-in for com.huawei.hmf.tasks.OnSuccessListener (Huawei Mobile Services task API), which the
// registry (Maven Central) doesn't serve.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
