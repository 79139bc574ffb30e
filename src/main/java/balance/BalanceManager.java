package balance;

import android.content.Context;

import com.melnevex.ookbeecomics.android.OBComicApplication;

import java.util.ArrayList;
import java.util.List;

import api.CoinApi;
import api.UserApi;
import app.util.ContextUtilsKtKt;
import app.util.NumberFormatterKt;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The signed-in user's coin and star balances, read from the coin and user apis and handed to the
 * screens that listen for them. One instance for the whole app.
 */
public final class BalanceManager {

    public interface OnBalanceChangedListener {
        void onBalanceChanged(String currentBalance);
    }

    public interface CoinBalanceListener {
        void onCoinBalanceChanged(String newCoin);
    }

    public interface StarBalanceListener {
        void onStarBalanceChanged(String newStar);
    }

    private static BalanceManager instance;

    private int coinBalance;
    private int starBalance;
    private final List<CoinBalanceListener> coinListeners = new ArrayList<>();
    private final List<StarBalanceListener> starListeners = new ArrayList<>();
    private final List<OnBalanceChangedListener> balanceListeners = new ArrayList<>();

    private BalanceManager() {
    }

    public static synchronized BalanceManager getInstance() {
        if (instance == null) {
            instance = new BalanceManager();
        }
        return instance;
    }

    public String getCoinBalance(boolean withComma) {
        return withComma ? NumberFormatterKt.formatWithGrouping(coinBalance) : String.valueOf(coinBalance);
    }

    public String getStarBalance() {
        return NumberFormatterKt.formatWithGrouping(starBalance);
    }

    public String getStarBalanceText() {
        return getStarBalance();
    }

    public String getStarBalanceNoComma() {
        return String.valueOf(starBalance);
    }

    /** Registers the listener and reads the balance again, so it hears the balance as it stands. */
    public void addCoinListener(CoinBalanceListener listener) {
        coinListeners.add(listener);
        refreshCoins();
    }

    /** Registers the listener and reads the balance again, so it hears the balance as it stands. */
    public void addStarListener(StarBalanceListener listener) {
        starListeners.add(listener);
        refreshStars();
    }

    /** The listener hears the coin balance no more. */
    public void removeCoinListener(CoinBalanceListener listener) {
        coinListeners.remove(listener);
    }

    /** The listener hears the star balance no more. */
    public void removeStarListener(StarBalanceListener listener) {
        starListeners.remove(listener);
    }

    public void addListener(StarBalanceListener listener) {
        addStarListener(listener);
    }

    public void observe(StarBalanceListener listener) {
        addStarListener(listener);
    }

    /** Registers the listener and reads the balance again, so it hears the balance as it stands. */
    public void register(OnBalanceChangedListener listener) {
        balanceListeners.add(listener);
        refreshStars();
    }

    /** The listener hears the balance no more. */
    public void unregister(OnBalanceChangedListener listener) {
        balanceListeners.remove(listener);
    }

    public void refreshBalance() {
        refreshCoins();
        refreshStars();
    }

    public void loadBalance() {
        refreshCoins();
    }

    public void loadState() {
        refreshStars();
    }

    public void refreshCoins() {
        String userId = userId();
        CoinApi.INSTANCE.service().getCoinBalance(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    if (model.getData() == null) return;
                    coinBalance = model.getData().getSpendableBalance();
                    for (CoinBalanceListener listener : new ArrayList<>(coinListeners)) {
                        listener.onCoinBalanceChanged(getCoinBalance(false));
                    }
                }, Throwable::printStackTrace);
    }

    public void refreshStars() {
        loadKeyBalance(null);
    }

    /**
     * Reads the star (key) balance again; the given listener hears this answer only, the
     * registered ones hear it too.
     */
    public void loadKeyBalance(StarBalanceListener once) {
        String userId = userId();
        UserApi.INSTANCE.service().getKeyBalance(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    if (model.getData() == null) return;
                    starBalance = model.getData().getRemaining();
                    String stars = getStarBalanceNoComma();
                    if (once != null) once.onStarBalanceChanged(stars);
                    for (StarBalanceListener listener : new ArrayList<>(starListeners)) {
                        listener.onStarBalanceChanged(stars);
                    }
                    for (OnBalanceChangedListener listener : new ArrayList<>(balanceListeners)) {
                        listener.onBalanceChanged(stars);
                    }
                }, Throwable::printStackTrace);
    }

    private static String userId() {
        Context context = OBComicApplication.appContext;
        return ContextUtilsKtKt.getUserIdOrZero(context);
    }
}
