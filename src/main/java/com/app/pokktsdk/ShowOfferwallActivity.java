package com.app.pokktsdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.Window;

import com.app.pokktsdk.delegates.DelegateFactory;
import com.app.pokktsdk.enums.PokktIntegrationType;
import com.app.pokktsdk.exceptions.PokktException;
import com.app.pokktsdk.util.Logger;
import com.app.pokktsdk.util.PokktStorage;
import com.app.pokktsdk.util.PokktUtils;

/**
 * Hosts the offerwall screen and reports closing to the offerwall delegate.
 */
public class ShowOfferwallActivity extends Activity {
    
    PokktConfig pokktConfig;
    private GetCoinScreen _offerWallScreen;
    boolean firstTimeLaunch = false;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
       
        // The config comes only from the intent extra; it is null if the extra is absent.
        pokktConfig = (PokktConfig) getIntent().getSerializableExtra("pokktConfig");
        
        // A window feature must be requested before any content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
    
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        
        // Back first steps through the web view history; the activity closes only when there is
        // none left.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (_offerWallScreen != null) {
                if (_offerWallScreen.adview != null && _offerWallScreen.adview.canGoBack()) {
                    _offerWallScreen.adview.goBack();
                    return true;
                }
                _offerWallScreen = null;
            }
            
            if (DelegateFactory.getOfferwallDelegate(getApplicationContext()) != null) {
                DelegateFactory.getOfferwallDelegate(getApplicationContext()).onOfferwallClosed(this);
            }
            
            PokktUtils.sendAnalyticsEvent(this, "OfferwallActivity Closed", null);
            
            finish();
        }
        
        // Even after finish, the key event is still passed to the superclass.
        return super.onKeyUp(keyCode, event);
    }
    
    @Override
    protected void onResume() {
        
        // The flag is removed after the first read, so a later resume takes the close path when
        // the close-on-success flag is set.
        firstTimeLaunch = getIntent().getBooleanExtra("firstTimeLaunch", false);
        if (firstTimeLaunch)
            getIntent().removeExtra("firstTimeLaunch");
        
        super.onResume();
        
        if (!firstTimeLaunch && PokktStorage.getStore(this).getPreCloseOnSuccessFlag()
                ) {
            if (DelegateFactory.getOfferwallDelegate(getApplicationContext()) != null) {
                DelegateFactory.getOfferwallDelegate(getApplicationContext()).onOfferwallClosed(this);
            }
            
            // Cleared so the next resume does not close again.
            PokktStorage.getStore(this).setPreCloseOnSuccessFlag(false);
            
            PokktUtils.sendAnalyticsEvent(this, "OfferwallActivity Closed", null);
            
            finish();
        }
        else {
            
            AppInstallBroadcastReceiver.printAllDbRecords(this);
            
            try {
                // Passing true makes the token use the Android ID.
                PokktPackage.getPokktPackage().prepare(getApplicationContext(), pokktConfig, true);
                callCampaignList();
                
            }
            catch (PokktException e) {
                Logger.printStackTrace("PokktManager onResume() :: ", e);
            }
        }
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        
        // Keeps the config fields so onRestoreInstanceState can write them back onto the config
        // from the intent.
        outState.putString("security_key", pokktConfig.getSecurityKey());
        outState.putString("application_id", pokktConfig.getApplicationId());
        outState.putInt("integration_type", pokktConfig.getIntegrationType().getValue());
        outState.putBoolean("debug_on", Logger.getShouldLog());
    }
    
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        
        if (savedInstanceState.containsKey("security_key"))
            pokktConfig.setSecurityKey(savedInstanceState.getString("security_key"));
        if (savedInstanceState.containsKey("application_id"))
            pokktConfig.setApplicationId(savedInstanceState.getString("application_id"));
        if (savedInstanceState.containsKey("integration_type"))
            pokktConfig.setIntegrationType(PokktIntegrationType.tryParse(savedInstanceState.getInt("integration_type")));
        if (savedInstanceState.containsKey("debug_on"))
            Logger.setShouldLog(this, savedInstanceState.getBoolean("debug_on"));
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	_offerWallScreen = null;
    }
    
    @Override
    protected void onStop() {
        
        super.onStop();
        
    }
    
    /**
     * If showing fails, the activity finishes instead of staying empty.
     */
    private void callCampaignList() {
    	_offerWallScreen = new GetCoinScreen(this, PokktPackage.getPokktPackage());
        try {
        	_offerWallScreen.show(pokktConfig);
        }
        catch (PokktException e) {
            Logger.printStackTrace(e);
            finish();
        }
        
    }
    
}
