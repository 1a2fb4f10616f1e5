package com.syvetor.basis.componentprovider.push

/**
 * 推送模块。应用没有集成推送，[com.syvetor.basis.componentprovider.ComponentManager] 给出的推送服务为 null
 */
interface IPushService
