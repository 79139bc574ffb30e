package frame

import android.util.Log
import io.reactivex.schedulers.Schedulers
import app.model.BaseDataResponseModel
import app.model.BaseResponseModel
import app.model.FrameItem
import app.model2.EventFrameModel
import app.model2.SelectedFrameModel
import app.model2.UserFrameModel
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Reads combine local and remote sources, and each remote result is written back to the local
 * source.
 */
class FrameRepository(val remoteSource: FrameRemoteSource, val localSource: LocalFrameSource) {

    fun getEventFrame(userId: String): Observable<EventFrameModel> {
        // fetchRemoteEventFrame(userId) is called twice, building one chain for Observable.c and a
        // separate one passed to s.
        return Observable.concat(localSource.observeEventFrame(),
                fetchRemoteEventFrame(userId))
                .observeOn(Schedulers.io())
                .doOnError { error -> logLocalFrameError(error) }
                .onErrorResumeNext(fetchRemoteEventFrame(userId))
    }

    fun fetchRemoteEventFrame(userId: String): Observable<EventFrameModel> {
        // A non-null result is saved through handleEventFrame, and saveEventFrame ignores null.
        return remoteSource.getEventFrame(userId)
                .doOnNext { data: EventFrameModel? -> handleEventFrame(this, data) }
                .doOnError { error -> logEventFrameRemoteError(error) }
                .onErrorResumeNext(Observable.empty())
    }

    /**
     * Passed straight through, so its result is never stored locally.
     */
    fun fetchFrames(userId: String, body: ArrayList<Int>): Single<BaseDataResponseModel<ArrayList<FrameItem>>> {
        return remoteSource.fetchFrames(userId, body)
    }

    fun getSelectedFrame(userId: String): Observable<SelectedFrameModel> {
        // Same shape as getEventFrame, for the selected frame.
        return Observable.concat(localSource.observeSelectedFrame(),
                fetchRemoteSelectedFrame(userId))
                .observeOn(Schedulers.io())
                .doOnError { error -> logSelectedLocalError(error) }
                .onErrorResumeNext(fetchRemoteSelectedFrame(userId))
    }

    fun fetchRemoteSelectedFrame(userId: String): Observable<SelectedFrameModel> {
        return remoteSource.getSelectedFrame(userId)
                .doOnNext { data: SelectedFrameModel? -> handleSelectedFrame(this, data) }
                .doOnError { error -> logSelectedRemoteError(error) }
                .onErrorResumeNext(Observable.empty())
    }

    fun getUserFrame(userId: String): Observable<UserFrameModel> {
        // Same shape as getEventFrame, for the user frame.
        return Observable.concat(localSource.observeUserFrame(),
                fetchRemoteUserFrame(userId))
                .observeOn(Schedulers.io())
                .doOnError { error -> logUserFrameLocalError(error) }
                .onErrorResumeNext(fetchRemoteUserFrame(userId))
    }

    fun fetchRemoteUserFrame(userId: String): Observable<UserFrameModel> {
        return remoteSource.getUserFrame(userId)
                .doOnNext { data: UserFrameModel? -> handleUserFrame(this, data) }
                .doOnError { error -> logUserFrameRemoteError(error) }
                .onErrorResumeNext(Observable.empty())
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

    fun getFrameDetail(userId: String, frameId: String): Single<BaseResponseModel> {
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
