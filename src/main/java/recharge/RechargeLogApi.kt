package recharge

import com.melnevex.ookbeecomics.android.models.old.version.model.CoreBooleanModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Each call posts one RechargeLogBodyModel as the JSON body and returns a Call that the caller
 * must enqueue or execute.
 */
interface RechargeLogApi {
    /**
     * The relative path resolves against the base URL of the Retrofit instance that creates this
     * interface.
     */
    @POST("keepLogs")
    fun keepLogs(@Body rechargeLogBodyModel: RechargeLogBodyModel): Call<CoreBooleanModel>
}
