package app.account2;

import com.melnevex.ookbeecomics.android.models.Authentication.RegisterBodyModel;
import com.melnevex.ookbeecomics.android.models.Authentication.RegisterResponseModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RegisterService {

    /**
     * Returns a Call that runs nothing until the caller executes or enqueues it.
     */
    @POST("accounts/register")
    Call<RegisterResponseModel> register(
            @Body RegisterBodyModel registerBodyModel
    );

}
