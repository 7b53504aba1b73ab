(ns galvotor.trapperkeeper.main
	(:require [clojure.edn :as edn]
	          [clojure.string :as str]))

(defn -main
	"Calls each service named in BOOTSTRAP with the config map read from CONFIG, then runs
	until the JVM stops, when the stop functions that they returned run in reverse order."
	[& [bootstrap config]]
	(when-not bootstrap
		(throw (IllegalArgumentException. "usage: galvotor.trapperkeeper.main BOOTSTRAP [CONFIG]")))
	(let [config (if config (edn/read-string (slurp config)) {})
	      stops (doall (for [line (map str/trim (str/split-lines (slurp bootstrap)))
	                         :when (not (or (str/blank? line) (str/starts-with? line "#")))]
	                     ((requiring-resolve (symbol line)) config)))]
		(.addShutdownHook (Runtime/getRuntime)
			(Thread. #(doseq [stop (reverse stops) :when stop] (stop))))
		@(promise)))
