package app.account2;

import com.melnevex.ookbeecomics.android.models.Authentication.AuthResponsModel;
import com.melnevex.ookbeecomics.android.models.Authentication.ResetPasswordBodyModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit interface; the path is resolved against the base URL of whatever Retrofit instance
 * creates it.
 */
public interface ResetPasswordService {
    @POST("accounts/resetpassword/request-mail")
    Call<AuthResponsModel> requestPasswordReset(
            @Body ResetPasswordBodyModel resetPasswordBodyModel
    );
}
