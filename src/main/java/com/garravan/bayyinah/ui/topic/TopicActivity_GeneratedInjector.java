/*
 * Declares one hook through which a TopicActivity receives field injection.
 */
package com.garravan.bayyinah.ui.topic;

public interface TopicActivity_GeneratedInjector {
  void injectTopicActivity(TopicActivity topicActivity);
}
