/*
 * Declares Retrofit calls only; each runs on the base url of the client that builds it. The reads
 * page with start and length. The posts send a BodyCommentModel and get back a CoreBooleanModel.
 */
package api

import app.model.CommentsModel
import com.melnevex.ookbeecomics.android.models.old.version.model.BodyCommentModel
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreBooleanModel
import comment.model.CommentReplyModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Comments of a content (comic, chapter, illustration, blog or user profile) and their replies.
 * The read calls go to the comics api under the content's plural path ("comics", "chapters", ...);
 * the posts go to the user api under its singular type ("comic", "chapter", ...).
 */
interface CommentService {

    /**
     * Retrofit encodes path values, so path must be a single segment such as "comics". A null path
     * or id fails when the request is made.
     */
    @GET("{path}/{id}/comments")
    fun getComments(@Path("path") path: String?, @Path("id") id: String?,
                    @Query("start") start: Int, @Query("length") length: Int): Call<CommentsModel>

    /**
     * This addresses the comment itself rather than its replies, and is paged the same way.
     */
    @GET("{path}/comments/{commentId}")
    fun getComment(@Path("path") path: String?, @Path("commentId") commentId: String?,
                   @Query("start") start: Int, @Query("length") length: Int): Call<CommentReplyModel>

    @GET("{path}/comments/{commentId}/replies")
    fun getReplies(@Path("path") path: String?, @Path("commentId") commentId: String?,
                   @Query("start") start: Int, @Query("length") length: Int): Call<CommentReplyModel>

    @POST("{userId}/{contentType}/{contentId}/comment")
    fun postComment(@Path("userId") userId: String, @Path("contentType") contentType: String?,
                    @Path("contentId") contentId: String?, @Body body: BodyCommentModel): Call<CoreBooleanModel>

    /**
     * A reply is posted under the comment's id alone; the content id is not part of its path.
     */
    @POST("{userId}/{contentType}/comment/{commentId}/reply")
    fun postReply(@Path("userId") userId: String, @Path("contentType") contentType: String?,
                  @Path("commentId") commentId: String?, @Body body: BodyCommentModel): Call<CoreBooleanModel>
}
