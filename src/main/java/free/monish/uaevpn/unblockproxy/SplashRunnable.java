package free.monish.uaevpn.unblockproxy;

class SplashRunnable implements Runnable {
    final SplashScreenActivity activity;
    SplashRunnable(SplashScreenActivity activity){ this.activity = activity;}

    /**
     * The order is required: navigate only after the progress loop ends, and only if the splash was
     * not closed meanwhile, then finish so Back does not return to the splash.
     */
    @Override
    public void run() {
        this.activity.runProgress();
        if (!this.activity.isFinishing()) this.activity.openNavActivity();
        this.activity.finish();
    }
}
