package com.zenvotor.xceednext.dashboard.CommonClass;

/**
 * The application's event bus; nothing posts to it or listens on it yet.
 */
public class MainThreadBus {
}
