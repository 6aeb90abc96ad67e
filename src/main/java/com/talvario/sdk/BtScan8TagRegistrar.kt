/*
 * A registrar fixed to the TAG scan type; its factory passes the tag controller as the callback's
 * svrHandler, together with the internal configuration and no listener.
 */
package com.talvario.sdk

class BtScan8TagRegistrar(callback: BtScanCallback, listener: BtScanRegistrarListener?) :
    BtScanRegistrar(callback, listener)
{
    override fun tag() = "BtScan8TagRegistrar"

    override fun getScanType() = BtScanType.TAG

    companion object {
        fun create(env: CoreEnv, tagEnv: TagEnv): BtScan8TagRegistrar = BtScan8TagRegistrar(
            BtScanCallback(
                type = BtScanType.TAG,
                svrHandler = tagEnv.tagController,
                config = env.internalConfiguration
            ),
            null
        )
    }
}
