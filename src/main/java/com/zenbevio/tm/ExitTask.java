/*
 * A Runnable that ends the process with exit status zero.
 */
package com.zenbevio.tm;

final class ExitTask implements Runnable {
    @Override
    public void run() {
        System.exit(0);
    }
}
