package com.velrelor.core;

// placeholder: replaced by the settings branch
public class SettingActivity extends android.preference.PreferenceActivity {}
