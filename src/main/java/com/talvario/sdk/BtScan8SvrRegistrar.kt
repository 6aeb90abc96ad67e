/*
 * A registrar fixed to the SVR scan type; its factory connects an SVR BtScanCallback to the tag
 * environment's svrTagHandler and internal configuration, with no listener.
 */
package com.talvario.sdk

class BtScan8SvrRegistrar(callback: BtScanCallback, listener: BtScanRegistrarListener?) :

        BtScanRegistrar(callback, listener)
{
    override fun tag() = "BtScan8SvrRegistrar"

    override fun getScanType() = BtScanType.SVR

    companion object {
        fun create(env: CoreEnv, tagEnv: TagEnv): BtScan8SvrRegistrar = BtScan8SvrRegistrar(
            BtScanCallback(
                type = BtScanType.SVR,
                svrHandler = tagEnv.svrTagHandler,
                config = env.internalConfiguration,
            ),
            null)
    }
}
