/*
 * Activates AppMetrica analytics with the key from stored server config and reports named events,
 * doing nothing while that key is null or empty.
 */
package com.bravevel.house.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.bravevel.house.preferences.DataPreferences;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

public class BaseAppmetricaActivity extends AppCompatActivity {

    /**
     * Set only after a non-empty key is found, so a call made before server data is saved leaves
     * it false and a later call retries.
     */
    private static boolean mIsInitAppmetrica = false;

    public void initAppmetrica(){
        if (mIsInitAppmetrica){
            return;
        }

        String appmetricaKey = getAppmetricaKey();
        if (!isAppmetrica(appmetricaKey)){
            return;
        }
        try {
            YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder(appmetricaKey).build();
            YandexMetrica.activate(getApplicationContext(), config);
            YandexMetrica.enableActivityAutoTracking(getApplication());
        } catch (Exception ex){}
        mIsInitAppmetrica = true;
    }

    public void sendMetrica(String event){
        if (!isAppmetrica(getAppmetricaKey())){
            return;
        }
        try {
            YandexMetrica.reportEvent(event);
        } catch (Exception ex){}
    }

    private boolean isAppmetrica(String key) {
        return key != null && !key.equals("");
    }

    private String getAppmetricaKey(){
        return DataPreferences.getData(this).getConfig().getAppmetrica().getKey();
    }
}
