// A stand-in for com.huawei.hms.iap.entity.IsEnvReadyResult (Huawei in-app purchases), which the
// registry (Maven Central) doesn't serve.
package com.huawei.hms.iap.entity;

public class IsEnvReadyResult {
}
