package com.melnevex.ookbeecomics.android.modules.CheckInActivity.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.api2.UserApiClient
import app.checkin.CheckInHistoryFragmentArgs
import app.ui.binding.CheckInHistoryBinding
import app.util.ImageLoader
import app.util.getUserIdOrZero
import app.util.getUserToken
import checkin.adapter.CheckInHistoryAdapter
import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.models.CheckIn.CheckInHistoryModel
import checkin.CheckInApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.ui.views.SpacingItemDecoration

class CheckInHistoryFragment : BaseFragment() {

    var binding: CheckInHistoryBinding? = null
    val args: CheckInHistoryFragmentArgs by navArgs()
    /**
     * Built lazily because the token lookup needs the fragment to be attached to a context.
     */
    val service: CheckInApi by lazy {
        UserApiClient.getInstance().createService(CheckInApi::class.java, getUserToken(context))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CheckInHistoryBinding.inflate(inflater, container, false)
        return binding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the view tree is not held after the view is gone; code using binding!! must
        // only run between onCreateView and onDestroyView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        loadHistory()
    }

    fun setupViews() {
        val b = binding!!
        ImageLoader.loadImage(b.background, args.imageUrl)
        b.backLayout.setOnClickListener { handleBackClick(it) }
    }

    fun loadHistory() {
        val context = requireContext()
        showLoadingDialogSafely()
        disposables.add(
            service.getCheckInHistory(getUserIdOrZero(context), "COMICS_102")
                .doOnError { error -> handleError(error) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onHistoryLoaded(it!!) },
                    { onHistoryError(it) }
                )
        )
    }

    fun handleError(error: Throwable) {
        error.logException()
    }

    fun onHistoryLoaded(resultObj: CheckInHistoryModel) {
        // A null data or item list leaves the list unbound, but the loading dialog is still
        // dismissed.
        resultObj.data?.items?.let { bindItems(it) }
        dismissLoadingDialog()
    }

    /**
     * Errors only close the dialog; nothing is shown to the user here.
     */
    fun onHistoryError(error: Throwable) {
        dismissLoadingDialog()
    }

    fun handleBackClick(view: View) {
        requireActivity().onBackPressed()
    }

    fun bindItems(it: List<CheckInHistoryModel.Data.Item>) {
        binding!!.historyList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = CheckInHistoryAdapter(it)
            // Adds a new decoration on every call, so binding twice on the same view stacks the
            // spacing.
            addItemDecoration(SpacingItemDecoration(requireContext(), 0, 0, 8, 8))
        }
    }
}
