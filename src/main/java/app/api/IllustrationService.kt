package app.api

import app.model.ApiResponse
import app.model.BaseResponseModel
import app.model.IllustrationListModel
import app.model.TempFileInfo
import app.model.UploadIllustrationBody

import com.melnevex.ookbeecomics.android.models.Report.SubmitReportModel

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit endpoints for illustrations. Ids are strings here, while ComicService's like and unlike
 * calls take Int ids for the same resource.
 */
interface IllustrationService {

    @GET("{userId}/illustration/{illustrationId}")
    fun getIllustration(
        @Path("userId") userId: String,
        @Path("illustrationId") id: String
    ): Single<ApiResponse>

    /**
     * Offset paging. start is the first index and length is the page size, so start = 0, length =
     * 10 returns the first ten items.
     */
    @GET("{userId}/illustration")
    fun getIllustrations(
        @Path("userId") userId: String,
        @Query("start") start: Int,
        @Query("length") length: Int
    ): Single<IllustrationListModel>

    @DELETE("{userId}/illustration/{illustrationId}")
    fun deleteIllustration(
        @Path("userId") userId: String,
        @Path("illustrationId") illustrationId: String
    ): Single<BaseResponseModel>

    @POST("{userId}/illustration/{illustrationId}/ownershipreport")
    fun reportIllustrationOwnership(
        @Path("userId") userId: String,
        @Path("illustrationId") illustrationId: String,
        @Body body: SubmitReportModel
    ): Single<BaseResponseModel>


    /**
     * Creation sends only metadata. The file goes in a separate call to uploadIllustration, which
     * needs the id the server assigns here.
     */
    @POST("{userId}/illustration")
    fun createIllustration(
        @Path("userId") userId: String,
        @Body body: UploadIllustrationBody
    ): Single<BaseResponseModel>

    /**
     * This call expects an illustrationId that already exists on the server, so createIllustration
     * must succeed first.
     */
    @POST("{userId}/illustration/{illustrationId}/upload")
    fun uploadIllustration(
        @Path("userId") userId: String,
        @Path("illustrationId") illustrationId: String,
        @Body body: TempFileInfo
    ): Single<BaseResponseModel>
}
