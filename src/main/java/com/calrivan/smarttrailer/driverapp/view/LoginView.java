package com.calrivan.smarttrailer.driverapp.view;

/**
 * View interface for login view.
 */
public interface LoginView extends BasicLceView {
}
