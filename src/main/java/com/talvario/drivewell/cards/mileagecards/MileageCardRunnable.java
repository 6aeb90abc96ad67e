/*
 * Runs one card action chosen by index, so the card can post it to the UI thread: index 1 calls
 * toggleNoDataView(false), index 2 calls toggleNoDataView(true), and 0 or any other value calls
 * updatePagerAdapter.
 */
package com.talvario.drivewell.cards.mileagecards;

public final class MileageCardRunnable implements Runnable {

    public final BaseMileageDashboardCard card;
    public final int index;

    public MileageCardRunnable(BaseMileageDashboardCard card, int index) {
        this.index = index;
        this.card = card;
    }

    @Override
    public void run() {
        switch (index) {
            case 0:
                card.updatePagerAdapter();
                break;
            case 1:
                card.toggleNoDataView(false);
                break;
            case 2:
                card.toggleNoDataView(true);
                break;
            default:
                card.updatePagerAdapter();
                break;
        }
    }
}
