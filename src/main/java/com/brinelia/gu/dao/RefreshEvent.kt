package com.brinelia.gu.dao

/**
 * Posted on EventBus after the cache records change, so that the history list reloads them.
 */
class RefreshEvent
