package frame

import android.util.Log
import ao.a_2
import app.model.BaseDataResponseModel
import app.model.BaseResponseModel
import app.model.FrameItem
import app.model2.EventFrameModel
import app.model2.SelectedFrameModel
import app.model2.UserFrameModel
import hn.g_2
import hn.k_2

/**
 * Reads combine local and remote sources, and each remote result is written back to the local
 * source.
 */
class FrameRepository(val remoteSource: FrameRemoteSource, val localSource: LocalFrameSource) {

    fun getEventFrame(userId: String): g_2<EventFrameModel> {
        // fetchRemoteEventFrame(userId) is called twice, building one chain for g_2.c and a
        // separate one passed to s.
        return g_2.c(localSource.observeEventFrame(),
                fetchRemoteEventFrame(userId))
                .z(a_2.a())
                .f { error -> logLocalFrameError(error) }
                .s(fetchRemoteEventFrame(userId))
    }

    fun fetchRemoteEventFrame(userId: String): g_2<EventFrameModel> {
        // A non-null result is saved through handleEventFrame, and saveEventFrame ignores null.
        return remoteSource.getEventFrame(userId)
                .g { data: EventFrameModel? -> handleEventFrame(this, data) }
                .f { error -> logEventFrameRemoteError(error) }
                .s(g_2.h())
    }

    /**
     * Passed straight through, so its result is never stored locally.
     */
    fun fetchFrames(userId: String, body: ArrayList<Int>): k_2<BaseDataResponseModel<ArrayList<FrameItem>>> {
        return remoteSource.fetchFrames(userId, body)
    }

    fun getSelectedFrame(userId: String): g_2<SelectedFrameModel> {
        // Same shape as getEventFrame, for the selected frame.
        return g_2.c(localSource.observeSelectedFrame(),
                fetchRemoteSelectedFrame(userId))
                .z(a_2.a())
                .f { error -> logSelectedLocalError(error) }
                .s(fetchRemoteSelectedFrame(userId))
    }

    fun fetchRemoteSelectedFrame(userId: String): g_2<SelectedFrameModel> {
        return remoteSource.getSelectedFrame(userId)
                .g { data: SelectedFrameModel? -> handleSelectedFrame(this, data) }
                .f { error -> logSelectedRemoteError(error) }
                .s(g_2.h())
    }

    fun getUserFrame(userId: String): g_2<UserFrameModel> {
        // Same shape as getEventFrame, for the user frame.
        return g_2.c(localSource.observeUserFrame(),
                fetchRemoteUserFrame(userId))
                .z(a_2.a())
                .f { error -> logUserFrameLocalError(error) }
                .s(fetchRemoteUserFrame(userId))
    }

    fun fetchRemoteUserFrame(userId: String): g_2<UserFrameModel> {
        return remoteSource.getUserFrame(userId)
                .g { data: UserFrameModel? -> handleUserFrame(this, data) }
                .f { error -> logUserFrameRemoteError(error) }
                .s(g_2.h())
    }

    fun saveEventFrame(data: EventFrameModel?) {
        // Null is ignored, so a missing remote value never clears what is stored.
        data?.apply { localSource.saveEventFrame(this) }
    }

    fun saveSelectedFrame(data: SelectedFrameModel?) {
        data?.apply { localSource.saveSelectedFrame(this) }
    }

    fun saveUserFrame(data: UserFrameModel?) {
        data?.apply { localSource.saveUserFrame(this) }
    }

    fun getFrameDetail(userId: String, frameId: String): k_2<BaseResponseModel> {
        return remoteSource.getFrameDetail(userId, frameId)
    }

    /**
     * These helpers take the repository as a parameter because companion functions have no
     * instance.
     */
    companion object {
        private fun logLocalFrameError(error: Throwable) {
            // All helpers log at debug level under the fixed tag "LOG_TAG".
            Log.d("LOG_TAG", "frame : local source error - ${error.message}")
        }

        private fun handleEventFrame(frameRepository: FrameRepository, data: EventFrameModel?) {
            frameRepository.saveEventFrame(data)
        }

        private fun logEventFrameRemoteError(error: Throwable) {
            Log.d("LOG_TAG", "frame : remote source error - ${error.message}")
        }

        private fun logSelectedLocalError(error: Throwable) {
            Log.d("LOG_TAG", "selected frame : local source error - ${error.message}")
        }

        private fun handleSelectedFrame(frameRepository: FrameRepository, data: SelectedFrameModel?) {
            frameRepository.saveSelectedFrame(data)
        }

        private fun logSelectedRemoteError(error: Throwable) {
            Log.d("LOG_TAG", "selected frame : remote source error - ${error.message}")
        }

        private fun logUserFrameLocalError(error: Throwable) {
            // This message matches logLocalFrameError, so the log text alone does not tell event
            // and user frame errors apart.
            Log.d("LOG_TAG", "frame : local source error - ${error.message}")
        }

        private fun handleUserFrame(frameRepository: FrameRepository, data: UserFrameModel?) {
            frameRepository.saveUserFrame(data)
        }

        private fun logUserFrameRemoteError(error: Throwable) {
            Log.d("LOG_TAG", "frame : remote source error - ${error.message}")
        }
    }
}
