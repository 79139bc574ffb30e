// A stand-in for Firebase Performance Monitoring's FirebasePerfOkHttpClient (firebase-perf), which
// the registry doesn't serve. It only hands the call to OkHttp; no timing is recorded.
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
