package app.account

import app.model.TempFileInfo
import com.melnevex.ookbeecomics.android.models.Authentication.AuthResponsModel
import com.melnevex.ookbeecomics.android.models.Authentication.ChangePasswordBodyModel
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreBooleanModel
import com.melnevex.ookbeecomics.android.models.old.version.model.EditUserProfileModel
import com.melnevex.ookbeecomics.android.models.setting.BaseResultUpload
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Path templates differ. The password change sits under accounts/, while the others start directly
 * at the user id.
 */
interface AccountApi {

    @PUT("accounts/{userId}/changepassword")
    fun changePassword(@Path("userId") userId: String,
                       @Body bodyModel: ChangePasswordBodyModel): Call<AuthResponsModel>

    /**
     * A PUT to the bare user id path edits the profile.
     */
    @PUT("{userId}")
    fun editUserProfile(@Path("userId") userId: String,
                        @Body body: EditUserProfileModel): Call<CoreBooleanModel>

    /**
     * Avatar upload and temp URL generation share the same TempFileInfo body and BaseResultUpload
     * result.
     */
    @POST("{userId}/avatar")
    fun uploadAvatar(@Path("userId") userId: String,
                     @Body tempFileInfo: TempFileInfo): Call<BaseResultUpload>

    @POST("{userId}/generate-tempurl")
    fun generateTempUrl(@Path("userId") userId: String,
                        @Body file: TempFileInfo): Call<BaseResultUpload>
}
