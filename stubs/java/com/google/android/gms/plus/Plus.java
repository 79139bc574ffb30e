// Stand-in for Google+ (play-services-plus), which no registry serves and whose service is gone.
// Its API builds no client, and PeopleApi knows no current person.
package com.google.android.gms.plus;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.plus.model.people.Person;

public final class Plus {

    public interface People {
        Person getCurrentPerson(GoogleApiClient client);
    }

    private static final Api.ClientKey<Api.Client> CLIENT_KEY = new Api.ClientKey<Api.Client>();

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<Api.ApiOptions.NoOptions>("Plus.API",
            new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {
                @Override
                public Api.Client buildClient(Context context, Looper looper, ClientSettings settings,
                                              Api.ApiOptions.NoOptions options,
                                              GoogleApiClient.ConnectionCallbacks callbacks,
                                              GoogleApiClient.OnConnectionFailedListener listener) {
                    // The throw reaches whoever builds the client, and the
                    // OnConnectionFailedListener is never called, unlike a failed connection in
                    // the real library.
                    throw new UnsupportedOperationException("Google+ is not available");
                }
            }, CLIENT_KEY);

    public static final People PeopleApi = new People() {
        @Override
        public Person getCurrentPerson(GoogleApiClient client) {
            return null;
        }
    };

    private Plus() {
    }
}
