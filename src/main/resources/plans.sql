-- The in-memory plans database that PlansManager runs at start.
create table if not exists plans (
	id int auto_increment primary key,
	plan_key varchar(1024),
	name varchar(255),
	category varchar(255),
	plan_type varchar(255),
	function varchar(255),
	size varchar(255)
);
create table if not exists group_sets (
	id int auto_increment primary key,
	group_name varchar(255),
	set_name varchar(255)
);
create table if not exists group_sets_plans (
	group_sets_id int,
	plan_id int
);
create table if not exists biomes (
	id int auto_increment primary key,
	biome_name varchar(255)
);
create table if not exists biomes_plans (
	biome_id int,
	plan_id int
);
