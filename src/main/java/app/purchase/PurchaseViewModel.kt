package app.purchase

import app.model.ComicPassModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.BaseViewModel
import org.json.JSONObject

class PurchaseViewModel : BaseViewModel() {
    var payload = JSONObject()
    var contentId = ""
    var comicTitle = ""
    var priceLabel = ""

    /**
     * payment category
     */
    val permType = "perm"
    /**
     * Each type value is a plain string tag for one payment category; callers compare against
     * these, so renaming one changes what matches.
     */
    val rentType = "rent"
    val starType = "star"
    val coinType = "coin"
    val comicPassType = "comicpass"
    val vdoType = "vdo"

    /**
     * The body is empty, so price, coin, star and comic pass values passed here are not stored on
     * this model.
     */
    fun setPriceInfo(price: Double, priceCoin: Int?, priceStar: String?, priceComicPass: String?) {
    }

    fun setComicPass(comicPass: ComicPassModel.Data.ComicPass){
    }

    /**
     * No purchase is started here: the body is empty, so nothing is read from payload, contentId
     * or priceId.
     */
    fun startPurchase(episodeId: Int, episodeName:String?, comicName:String?, isOosEpisode:Boolean, isOnepay:Boolean, priceId:Int){

    }

    fun setPaymentDetails(
        contentId: String?,
        comicId: String?,
        comicName: String?,
        episodeId: String?,
        episodeName: String?,
        price: String?,
        volumeId: String?,
        volumeName: String?
    ) {

    }
}
